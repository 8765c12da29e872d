/*
 * Dialog button listener that fails the wrapped confirmation handler with a fixed denial message,
 * whichever button index it is given.
 */
package ads;

import android.content.DialogInterface;

public final class DeniedClickListener implements DialogInterface.OnClickListener {
    public final ConfirmationHandler callbackHandler;

    public DeniedClickListener(ConfirmationHandler handler) {
        this.callbackHandler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        this.callbackHandler.fail("Operation denied by user.");
    }
}
