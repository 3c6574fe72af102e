/*
 * Holds the ids of five integer resources; each field is a lookup key, not the integer value
 * itself.
 */
package com.PridaRa;

public final class R$integer {
    public static final int abs__max_action_buttons = 0x7f080001;
    public static final int google_play_services_version = 0x7f080000;
    public static final int signin_text_size = 0x7f080002;
    public static final int spinner_close_delay = 0x7f080003;
    public static final int testSrn = 0x7f080004;
}
