/*
 * Declares a class that has no fields, constructors or methods.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

public class BoughtL3Modal {
}
