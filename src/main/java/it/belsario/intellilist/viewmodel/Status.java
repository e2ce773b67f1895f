package it.belsario.intellilist.viewmodel;

//The possible request states are: SUCCESS, ERROR and LOADING
public enum Status {
    //The request has been sent, and the app is waiting for a response
    LOADING,

    /**
     * The response holds the result.
     */
    SUCCESS,

    /**
     * The response holds the Throwable.
     */
    ERROR
}
