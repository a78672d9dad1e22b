/*
 * Connects the views of an AnswersAdapter answer row to its holder's fields and later releases
 * them. The constructor finds each view by id in the row and casts it to the field's type. unbind
 * clears the holder's fields and this object's own reference to it.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.EdugorillaWebView;
import com.app.EdugorillaTest1.R;

import io.github.kexanie.library.MathView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AnswersAdapter$AnswersViewHolder_ViewBinding implements Unbinder {
  private AnswersAdapter.AnswersViewHolder target;

  @UiThread
  public AnswersAdapter$AnswersViewHolder_ViewBinding(AnswersAdapter.AnswersViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from the row layout, and castView fails when
    // the view has another type; the field name string is used in those error messages.
    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.option_web_view, "field 'webView'"), R.id.option_web_view, "field 'webView'", EdugorillaWebView.class);
    target.number = Utils.castView(Utils.findRequiredView(source, R.id.option_numbering, "field 'number'"), R.id.option_numbering, "field 'number'", TextView.class);
    target.answer_status = Utils.castView(Utils.findRequiredView(source, R.id.answer_status, "field 'answer_status'"), R.id.answer_status, "field 'answer_status'", TextView.class);
    target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
    target.tv_options = Utils.castView(Utils.findRequiredView(source, R.id.tv_options, "field 'tv_options'"), R.id.tv_options, "field 'tv_options'", HtmlTextView.class);
    target.formula_webview = Utils.castView(Utils.findRequiredView(source, R.id.formula_webview, "field 'formula_webview'"), R.id.formula_webview, "field 'formula_webview'", MathView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswersAdapter.AnswersViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.number = null;
    target.answer_status = null;
    target.card = null;
    target.tv_options = null;
    target.formula_webview = null;
  }
}
