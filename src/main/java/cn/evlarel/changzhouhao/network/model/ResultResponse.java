package cn.evlarel.changzhouhao.network.model;

/**
 * The plain reply envelope: a message and, where the call returns one, its data.
 */
public class ResultResponse<T> {

    public String message;
    public T data;
}
