/**
 * Declares no members of its own, so it behaves exactly as TimeBar.
 */
class PlainTimeBar extends TimeBar {
}
