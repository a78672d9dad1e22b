/*
 * Serves two callbacks. a returns MyProfile.getChipSpan for the span size, and c, on consent,
 * registers a new e8.q_2 in s8.q_2.e and then calls s8.q_2.c.
 */
package com.app.EdugorillaTest1.Views;

import d8.a0_2;

import s8.m_2;

public final class AnalyticsConsentListener implements n6.f, m_2.a_2
{
    public static final AnalyticsConsentListener instance = new AnalyticsConsentListener();

    public static final AnalyticsConsentListener secondInstance = new AnalyticsConsentListener();

    @Override // n6.f
    public int a(int spanSize)
    {
        return MyProfile.getChipSpan(spanSize);
    }

    @Override // s8.m_2.a_2
    public void c(boolean isUserConsented)
    {
        a0_2 initializer = a0_2.a;
        // Nothing happens when consent is false or when x8.a_2.b returns true for e8.r. A
        // Throwable from registering goes to x8.a_2.a instead of reaching the caller.
        if (isUserConsented && !x8.a_2.b(e8.r.class)) {
            try {
                s8.q_2 listenerManager = s8.q_2.a;
                e8.q_2 listener = new e8.q_2();
                s8.q_2.e.add(listener);
                s8.q_2.c();
            } catch (Throwable e) {
                x8.a_2.a(e, e8.r.class);
            }
        }
    }
}
