package com.app.EdugorillaTest1;

public class PurchaseData {
}
