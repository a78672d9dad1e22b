/*
 * An empty Serializable type with no fields or methods.
 */
package com.app.EdugorillaTest1.Modals;

import java.io.Serializable;

public class Data implements Serializable {
}
