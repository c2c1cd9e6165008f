/*
 * Declares no fields or methods, so its instances carry no data at all.
 */
package com.mivavia.event.home;

public class TuiAEvent {
}
