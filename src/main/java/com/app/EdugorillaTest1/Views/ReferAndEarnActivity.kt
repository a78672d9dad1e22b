/*
 * Shows the user's referral code and first allotted coupon, and lets them copy, share or generate
 * a referral code. onCreate inflates the binding, wires the close and share buttons, then calls
 * showCouponCodes. Its callback either shows the existing referral code or disables sharing and
 * reveals a generate button. That button's request re-enables sharing once it succeeds. The
 * companion functions take the activity and binding as explicit arguments, and some of them simply
 * forward to private members.
 */
package com.app.EdugorillaTest1.Views

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.app.EdugorillaTest1.Adapter.ViewColorUtils
import com.app.EdugorillaTest1.Helpers.CommonMethods
import com.app.EdugorillaTest1.R
import com.app.EdugorillaTest1.Retrofit.ApiClient
import com.app.EdugorillaTest1.Retrofit.ApiInterface
import com.app.EdugorillaTest1.databinding.ActivityReferAndEarnBinding
import org.json.JSONArray
import org.json.JSONObject
import com.pixplicity.easyprefs.library.Prefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferAndEarnActivity : EduGorillaBaseAppCompatActivity() {
    /**
     * Assigned in onCreate before any listener or network callback can read it; companion
     * functions receive it as a parameter instead.
     */
    private lateinit var binding: ActivityReferAndEarnBinding
    private fun setAppDynamicColor() {
        // The heading colour is applied only when that preference key exists, while the back icon
        // is tinted every time.
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", binding.appbar.titlePage)
        }
        CommonMethods.setImageDynamicColor(binding.appbar.ivClose, getDrawable(R.drawable.ic_arrow_back_black_24dp))
    }

    private fun showCouponCodes() {
        // The request is enqueued asynchronously, so the views are filled only after onResponse
        // runs.
        val client = ApiClient.createService(false, ApiInterface::class.java) as ApiInterface
        client.getCoi().enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                val responseModal = ApiClient.getResponseModal(response.body())
                // Only a non-null body with a true status changes any view; a false status shows
                // nothing, and only onFailure shows a toast.
                if (response.body() != null && responseModal.status) {
                    // The data string is parsed as a JSON object holding referral_code and
                    // alloted_coupon_data.
                    val jsonObject = JSONObject(responseModal.result.data)
                    val couponDetails = jsonObject.getJSONArray("alloted_coupon_data")
                    // isNull is true both when the key is absent and when it holds JSON null;
                    // either case counts as having no referral code yet.
                    if (!jsonObject.isNull("referral_code")) {
                        val referralCode = jsonObject.getString("referral_code")
                        binding.tvGeneratedCoupon.setText(referralCode)
                        binding.clGeneratedCoupon.visibility = View.VISIBLE

                        binding.ivCopyCodeOne.setOnClickListener { onCouponClick(this@ReferAndEarnActivity, jsonObject, it) }
                    } else {
                        // Sharing stays disabled until generateReferralCode2 succeeds, because the
                        // share text is read from tvGeneratedCoupon.
                        binding.btnReferNow.setBackgroundResource(R.drawable.btn_disable);
                        binding.btnReferNow.isEnabled = false

                        binding.btnGenerateCode.visibility = View.VISIBLE
                        binding.btnGenerateCode.setOnClickListener { generateReferralCode2(binding, this@ReferAndEarnActivity, it) }
                    }
                    // This replaces any listener set above, so the copy icon always copies
                    // whatever text tvGeneratedCoupon shows.
                    binding.ivCopyCodeOne.setOnClickListener { onCouponCodesClick(this@ReferAndEarnActivity, binding, it) }
                    // Index 0 is read as the coupon code and index 1 as the discount percentage;
                    // for example, ["SAVE10", 10] shows "SAVE10" and "10% OFF".
                    if (couponDetails.length() > 0) {
                        binding.clMyCoupon.visibility = View.VISIBLE
                        binding.tvCouponCode.setText(couponDetails[0].toString())
                        binding.tvCouponDiscount.text = "${couponDetails[1]}% OFF"
                        binding.ivCopyCode2.setOnClickListener { copyFirstCoupon(couponDetails, it) }
                    }
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Toast.makeText(this@ReferAndEarnActivity, getString(R.string.something_wrong_reload), Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun copyFirstCoupon(couponDetails: JSONArray, view: View) {
        // "clipboard" is the string that Context.CLIPBOARD_SERVICE holds.
        val clipboard = getSystemService("clipboard") as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("label", couponDetails[0].toString()))
        Toast.makeText(this@ReferAndEarnActivity, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    @SuppressLint("StringFormatMatches", "StringFormatInvalid")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferAndEarnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbar.ivClose.setOnClickListener { onCloseClick(it) }
        binding.appbar.titlePage.text = getString(R.string.refer_and_earn)
        // OR-ing the flag adds an underline while keeping the existing paint flags.
        binding.tvMyCoupon.paintFlags = binding.tvMyCoupon.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.btnReferNow.setOnClickListener { onShareClick(this, binding, it) }
        showCouponCodes()
        setAppDynamicColor()
    }

    companion object {
        @JvmStatic
        fun onShareClick(activity: ReferAndEarnActivity, binding: ActivityReferAndEarnBinding, view: View) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT,
                activity.getString(
                    R.string.share_referral_code,
                    binding.tvGeneratedCoupon.text,
                    "https://play.google.com/store/apps/details?id=" + activity.packageName
                )
            )
            intent.type = "text/plain"
            activity.startActivity(Intent.createChooser(intent, null))
        }

        @JvmStatic
        fun onCouponCodesClick(activity: ReferAndEarnActivity, binding: ActivityReferAndEarnBinding, view: View) {
            val clipboard = activity.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("label", binding.tvGeneratedCoupon.text))
            Toast.makeText(activity, activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun onCouponClick(activity: ReferAndEarnActivity, jsonObject: JSONObject, view: View) {
            val clipboard = activity.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("label", jsonObject.getString("referral_code")))
            Toast.makeText(activity, activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun generateReferralCode2(binding: ActivityReferAndEarnBinding, activity: ReferAndEarnActivity, view: View) {
            ApiClient.getInstance().getClient(false).create(ApiInterface::class.java).generateReferralCode()
                .enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        val generatedModal = ApiClient.getResponseModal(response.body())
                        if (response.body() != null && generatedModal.status) {
                            binding.btnReferNow.isEnabled = true
                            binding.btnGenerateCode.visibility = View.GONE
                            binding.tvGeneratedCoupon.text = generatedModal.result.data
                            binding.clGeneratedCoupon.visibility = View.VISIBLE
                            binding.btnReferNow.setBackgroundResource(R.drawable.btn_red)
                        }
                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {
                        Toast.makeText(activity, activity.getString(R.string.something_wrong_reload), Toast.LENGTH_SHORT).show()
                    }
                })
        }

        @JvmStatic
        fun copyFirstCoupon(target: ReferAndEarnActivity, couponDetails: JSONArray, view: View) {
            target.copyFirstCoupon(couponDetails, view)
        }

        @JvmStatic
        fun onCloseClick(target: ReferAndEarnActivity, view: View) {
            target.onCloseClick(view)
        }
    }
}
