/*
 * A string list that starts out holding two Facebook permission names, in insertion order.
 */
package com.PridaRa.Activities;

import java.util.ArrayList;

class FacebookPermissions extends ArrayList<String>
{
    FacebookPermissions()
    {
        super();
        add("publish_actions");
        add("publish_stream");
    }
}
