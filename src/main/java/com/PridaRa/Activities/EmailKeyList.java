/*
 * A one-element string list whose only entry is the key "email".
 */
package com.PridaRa.Activities;

import java.util.ArrayList;

@SuppressWarnings("serial")
class EmailKeyList extends ArrayList<String> {
	
	EmailKeyList() {
		super();
		this.add("email");
	}
}
