/*
 * Implements three callback interfaces, with one stateless object per kind shared through the
 * static instances. The consent callback c and the function apply branch on kind. a ignores kind
 * and always returns MyProfile.isSpecialRowIndex. Kinds 0, 1, 2, 3 and 5 are created here, so kind
 * 4 comes only from a direct call to the public constructor.
 */
package com.app.EdugorillaTest1.Views;

import android.database.Cursor;

import com.suke.widget.SwitchButton;

import d8.a0_2;

import o9.b_2;

import p6.g_2;

import s8.m_2;

// Handler for several callback interfaces; kind picks the behaviour where it differs.
public final class MultiActionHandler implements g_2, m_2.a_2, w9.l_2.b_2
{
    public static final MultiActionHandler cursorTypeInstance = new MultiActionHandler(0);

    public static final MultiActionHandler consentInstance = new MultiActionHandler(1);

    public static final MultiActionHandler consentInstance2 = new MultiActionHandler(2);

    public static final MultiActionHandler lockInstance = new MultiActionHandler(3);

    public static final MultiActionHandler lastInstance = new MultiActionHandler(5);

    public final int kind;

    public MultiActionHandler(int kind)
    {
        this.kind = kind;
    }

    @Override
    public void c(boolean isUserConsented)
    {
        switch (kind) {
            // Kind 2 only sets a0_2.m to true on consent and never clears it on refusal.
            case 2:
            {
                a0_2 initializer = a0_2.a;
                if (isUserConsented) {
                    a0_2.m = true;
                }
                return;
            }
            default:
                if (isUserConsented) {
                    f8.b_2 manager = f8.b_2.a;
                    // Other kinds do nothing without consent or when x8.a_2.b returns true for
                    // f8.b_2. Otherwise f8.a_2.b is handed to the executor that a0_2.e() returns.
                    if (!x8.a_2.b(f8.b_2.class)) {
                        try {
                            try {
                                a0_2 initializer = a0_2.a;
                                a0_2.e().execute(f8.a_2.b);
                            } catch (Exception e) {
                                a0_2 initializer = a0_2.a;
                                a0_2 otherInitializer = a0_2.a;
                            }
                        } catch (Throwable e) {
                            x8.a_2.a(e, f8.b_2.class);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public boolean a(int position)
    {
        return MyProfile.isSpecialRowIndex(position);
    }

    @Override
    public Object apply(Object obj)
    {
        switch (kind) {
            case 4:
            {
                Throwable cause = (Throwable) obj;
                b_2 ignored = w9.l_2.e;
                throw new x9.a_2("Timed out while trying to acquire the lock.", cause);
            }
            default:
                // Every kind except 4 treats obj as a Cursor and returns, boxed, whether the
                // cursor moved to a next row. Any other obj throws ClassCastException.
                return ((Cursor) obj).moveToNext();
        }
    }
}
