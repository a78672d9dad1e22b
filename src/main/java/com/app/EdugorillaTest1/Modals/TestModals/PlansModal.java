package com.app.EdugorillaTest1.Modals.TestModals;

public class PlansModal {
}
