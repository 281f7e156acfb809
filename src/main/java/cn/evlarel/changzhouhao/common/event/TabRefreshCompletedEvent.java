/*
 * Empty event class with no fields; only its type carries meaning.
 */
package cn.evlarel.changzhouhao.common.event;

public class TabRefreshCompletedEvent {
}
