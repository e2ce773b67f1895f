package it.belsario.intellilist.viewmodel;

import it.belsario.intellilist.ui.IntelliListConstants;

//Wrapper class for a response: holds its status, the request and the response data.
public abstract class ResponseAbstract<Request, T> {
    /**
     * These fields are public and are filled by the subclass constructors.
     */
    public Status status;
    public IntelliListConstants.Request request;
    public T response;

    public IntelliListConstants.Request getRequest() {
        return request;
    }

    public T getResponse() {
        return response;
    }
}
