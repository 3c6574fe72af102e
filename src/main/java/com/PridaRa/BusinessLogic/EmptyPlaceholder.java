/*
 * Declares an empty public class with no fields or methods.
 */
package com.PridaRa.BusinessLogic;

public class EmptyPlaceholder {
}
