/*
 * Names four request stages, declared from SEND_REQUEST through FINISHED.
 */
package ir.tapsell.plus.model;

public enum RequestStateEnum {
    SEND_REQUEST, IN_REQUEST, IS_READY, FINISHED
}
