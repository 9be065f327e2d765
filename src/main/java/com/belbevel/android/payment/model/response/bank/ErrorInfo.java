/*
 * Carries an error code, a description and a display flag for a response, with plain accessors and
 * a toString whose label is Error.
 */
package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;

public class ErrorInfo implements Serializable {

    public static final long serialVersionUID = 1L;

    public String errorCode = "";
    public String errorDesc = "";
    /**
     * A boxed Boolean that starts at false. If a setter stores null, unboxing the getter's result
     * into a boolean throws NullPointerException.
     */
    public Boolean errorDisplay = false;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public Boolean getErrorDisplay() {
        return errorDisplay;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setErrorDisplay(Boolean errorDisplay) {
        this.errorDisplay = errorDisplay;
    }

    @Override
    public String toString() {
        return "Error [errorCode=" + errorCode + ", errorDesc=" + errorDesc + ", errorDisplay=" + errorDisplay + "]";
    }
}
