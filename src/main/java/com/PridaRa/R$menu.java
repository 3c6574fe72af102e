/*
 * Holds the only menu resource ID, for MenuInflater.inflate.
 */
package com.PridaRa;

public final class R$menu
{

	public static final int menu = 0x7f0c0000;
}
