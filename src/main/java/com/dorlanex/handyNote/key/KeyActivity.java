/*
 * Entry activity that inherits all of its behaviour from MainActivity.
 */
package com.dorlanex.handyNote.key;

public class KeyActivity extends MainActivity {

}
