// Stand-in for App Inventor's ReplForm: the form of the Companion, where blocks are tried live.
package com.google.appinventor.components.runtime;

public class ReplForm extends Form {
}
