package accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Stand-in name: androidx's AccessibilityViewCommand (and its CommandArguments).
 */
public interface ViewCommand extends AccessibilityViewCommand {
}
