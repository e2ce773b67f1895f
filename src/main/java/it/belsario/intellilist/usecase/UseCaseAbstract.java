/*
 * Holds the request tag that each card use case sets in its constructor and stamps on the
 * responses it posts.
 */
package it.belsario.intellilist.usecase;

import it.belsario.intellilist.ui.IntelliListConstants;

public abstract class UseCaseAbstract {
    private IntelliListConstants.Request request;

    public IntelliListConstants.Request getRequest() {
        return request;
    }

    public void setRequest(IntelliListConstants.Request request) {
        this.request = request;
    }
}
