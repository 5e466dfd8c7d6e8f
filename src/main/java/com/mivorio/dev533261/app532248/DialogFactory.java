package com.mivorio.dev533261.app532248;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * Builds and readies the loading dialog that pages show as id 0.
 */
final class DialogFactory {

	/** Dialog 0, the loading dialog. showDialog prepares it before it shows. */
	static Dialog createDialog(Activity activity) {
		ProgressDialog dialog = new ProgressDialog(activity);
		// Indeterminate, so the dialog shows a spinner rather than a bar with a value.
		dialog.setIndeterminate(true);
		return dialog;
	}

	/** Readies the loading dialog, with its message, before each showing. */
	static void prepareDialog(Dialog dialog) {
		((ProgressDialog) dialog).setMessage(dialog.getContext().getString(R.string.loading));
	}
}
