package xyz.elritix.live_for_reddit.di

/**
 * Declares no members; DaggerAppComponent implements it and holds the accessors.
 */
interface AppComponent
