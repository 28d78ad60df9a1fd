/*
 * Abstract extension of Errors that declares no members of its own.
 */
package app.firebase.dispatch;

import e4.Errors;

public abstract class BaseHost extends Errors {
}
