package xyz.elritix.live_for_reddit.ui.home

/**
 * Interface for the fragments that are used in the [HomeFragment]
 */
interface HomeScreenFragment{}
