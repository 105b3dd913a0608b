/*
 * Declares two nested callback contracts: one opens a web view chosen by an int type, and the
 * other lists account actions.
 */
package com.fz.sdk.connect;

class ConnectInterface {
    public interface normalInterface {
        void openWeb(int type);
    }
    public interface loginInterface{
        void logout();
        void changeAccount();
        void bindPhone();
        void changePassword();
        void realName();
    }
}
