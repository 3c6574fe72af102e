/*
 * Callback interface that hands one FeedFilter value to its implementer.
 */
package com.PridaRa.callbacks;

import com.PridaRa.BusinessLogic.FeedFilter;

public interface EntityCallback {
		void onResult(FeedFilter f);
}
