/*
 * Callback pair for a dialog's positive and negative button presses.
 */
package in.cydenix.ariseappstore.listener;

public interface DialogItemClickListener {
    void onPositiveClick();

    void onNegativeClick();
}
