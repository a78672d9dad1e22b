/*
 * Renders each option of one answered question as a lettered card, marking the options the user
 * picked as wrong and the correct options as right. Each option's HTML is loaded into a WebView
 * together with MathJax so that formulas render. The user's choices and the correct answers are
 * lists of option indices compared with the row position. The correct pass runs after the wrong
 * pass, so an option that is both picked and correct ends up shown as correct.
 */
package com.app.EdugorillaTest1.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.EdugorillaWebView;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Modals.AnswerItemModal;
import com.app.EdugorillaTest1.R;

import io.github.kexanie.library.MathView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AnswersAdapter extends RecyclerView.Adapter<AnswersAdapter.AnswersViewHolder> {

    private AnswerItemModal item;
    private Context context;
    private TypedArray color;

    /**
     * Inner holder whose annotated fields ButterKnife fills in the constructor through the
     * matching ViewBinding class.
     */
    public class AnswersViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.option_web_view)
        public EdugorillaWebView webView;
        @BindView(R.id.option_numbering)
        public TextView number;
        @BindView(R.id.answer_status)
        public TextView answer_status;
        @BindView(R.id.card)
        public CardView card;
        @BindView(R.id.tv_options)
        public HtmlTextView tv_options;
        @BindView(R.id.formula_webview)
        public MathView formula_webview;

        public AnswersViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

    }

    public AnswersAdapter(AnswerItemModal item , Context context){
        LocaleHelper.onAttach(context);
        this.item = item;
        this.context = context;
        color =  context.getTheme().obtainStyledAttributes(R.styleable.Dark_Mode);
    }

    @NonNull
    @Override
    public AnswersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_option_list_item,parent,false);

        return new AnswersViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AnswersViewHolder holder, int position) {
        String baseUrl = CommonMethods.getBaseUrl();


        // Maps the zero-based position to a lowercase letter by ASCII: 0+1+96 = 97 gives 'a', and
        // position 2 gives 'c'. Only positions 0 to 25 map to a through z.
        String letter_to_set = Character.toString((char) (position+1+96));
        holder.number.setText(letter_to_set+ " )");


        try {
            // A script tag that loads MathJax is put before the option's HTML so TeX in it is
            // typeset inside the WebView; JavaScript must be enabled for that script to run.
            String webview_data = "<script id=\"MathJax-script\" src=\"https://cdn.jsdelivr.net/npm/mathjax@3/es5/tex-mml-chtml.js\"></script>"+item.getOptions().get(position);
            holder.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            holder.webView.getSettings().setJavaScriptEnabled(true);
            // The HTML is loaded against the app's base URL, so relative references inside the
            // option resolve there.
            holder.webView.loadDataWithBaseURL(baseUrl, webview_data, "text/html", "utf-8", null);
            // Each bind first hides the status label and the plain-text view, so a recycled row
            // starts unmarked before the checks below.
            holder.answer_status.setVisibility(View.GONE);
            holder.tv_options.setVisibility(View.GONE);
            holder.webView.setVisibility(View.VISIBLE);
            // A fully transparent WebView lets the card's background colour show through.
            holder.webView.setBackgroundColor(0x00000000);

        }catch (Exception e){
            // Load errors are printed to standard output and binding goes on to the answer checks.
            System.out.print(e);
        }

        // user_input holds option indices as strings, and Integer.valueOf throws on a non-numeric
        // entry. A match turns the row red and shows the wrong-answer text.
        if(item.getUser_input().size() != 0){
            for (int i=0; i<item.getUser_input().size(); i++){
                if(position == Integer.valueOf(item.getUser_input().get(i))){
                    AdapterHelpersKt.setTextColorFromRes(context, R.color.html_red, holder.number);
                    holder.answer_status.setText(context.getString(R.string.wrong_answer));
                    holder.card.setBackgroundColor(context.getResources().getColor(R.color.html_light_red));
                    AdapterHelpersKt.setTextColorFromRes(context, R.color.html_red, holder.answer_status);
                    holder.answer_status.setVisibility(View.VISIBLE);
                }
            }
        }

        // This runs after the user-input pass. With user_input ["1"] and correct ["1"], row 1 is
        // first turned red and then overwritten green.
        for (int i=0; i<item.getCorrect().size(); i++){
            if(position == Integer.valueOf(item.getCorrect().get(i))) {
                AdapterHelpersKt.setTextColorFromRes(context, R.color.html_green, holder.number);
                    holder.answer_status.setText(context.getString(R.string.correct_answer));
                    holder.card.setBackgroundColor(context.getResources().getColor(R.color.html_light_green));
                    holder.answer_status.setVisibility(View.VISIBLE);
                    AdapterHelpersKt.setTextColorFromRes(context, R.color.html_green, holder.answer_status);
            }
        }
    }



    @Override
    public int getItemCount() {
        // One row per option string.
        return item.getOptions().size();
    }
}
