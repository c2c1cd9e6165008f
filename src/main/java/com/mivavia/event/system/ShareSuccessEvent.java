/*
 * An empty class with no fields or methods that does not extend BaseEvent.
 */
package com.mivavia.event.system;

public class ShareSuccessEvent {
}
