package xyz.elritix.live_for_reddit.ui.common.swipe

/**
 * One action of a row's swipe: its label, the colour (colorRes, a colour resource) shown behind its icon, and the
 * fraction of the row's width that a swipe must reach to trigger it.
 */
data class SwipeAction(val labelRes: Int, val colorRes: Int, val rippleTriggerFraction: Float)

/**
 * The actions of one side of a row.
 */
class SwipeActionsHolder(val actions: List<SwipeAction>) {
  /** The farthest action that a swipe over this fraction of the row's width reaches, or null short of the first. */
  fun actionAt(fraction: Float): SwipeAction? =
    actions.filter { fraction >= it.rippleTriggerFraction }.maxByOrNull { it.rippleTriggerFraction }
}

/**
 * The actions of a row: rightActions show at its right edge (the row swiped to the left), leftActions at its left
 * edge (the row swiped to the right).
 */
class SwipeActions(val rightActions: SwipeActionsHolder, val leftActions: SwipeActionsHolder)
