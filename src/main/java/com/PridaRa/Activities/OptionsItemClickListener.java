package com.PridaRa.Activities;

import android.content.DialogInterface;

/**
 * Maps the tapped row of the photo options dialog back to an action, using the same
 * hasCachedPicture flag that chose the list.
 */
class OptionsItemClickListener implements DialogInterface.OnClickListener{
			
	final OptionsDialogListener owner;
	
	OptionsItemClickListener(OptionsDialogListener owner){
		this.owner=owner;
	}
	
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The 'which' argument contains the index position
				// of the selected item

				if (which == 0) {

					// Index 0 is the cached picture when one was listed; otherwise it is Take
					// photo.
					if (owner.owner.hasCachedPicture) {
						owner.owner.useCachedPicture();
					} else {
						owner.owner.takePhoto();
					}

				}

				// Index 1 is the library when no cached entry was listed, and Take photo when one
				// was.
				if (which == 1) {
					if (!owner.owner.hasCachedPicture) {
						owner.owner.pickFromLibrary();
					} else {
						owner.owner.takePhoto();
					}
				}

				// Index 2 exists only in the three-item list, where it is the library.
				if (which == 2) {
					owner.owner.pickFromLibrary();
				}

			}
		}
