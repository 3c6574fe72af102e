package com.PridaRa.BusinessLogic;

/**
 * Declares no members of its own, so all state and behavior come from UserBase.
 */
public class ConnectedUserObject extends UserBase {
}
