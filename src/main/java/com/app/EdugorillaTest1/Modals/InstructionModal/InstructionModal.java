/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.app.EdugorillaTest1.Modals.InstructionModal;

public class InstructionModal {
}
