/*
 * Success response: its status is SUCCESS, and it carries the request and its result of type T.
 */
package it.belsario.intellilist.viewmodel;

import it.belsario.intellilist.ui.IntelliListConstants;

public class ResponseSuccess<T> extends ResponseAbstract<IntelliListConstants.Request, T>{

    public ResponseSuccess(IntelliListConstants.Request request, T response) {
        this.status = Status.SUCCESS;
        this.request = request;
        this.response = response;
    }
}
