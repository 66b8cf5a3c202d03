/*
 * Shows the user's order status. On creation it asks OrderPresenter for the order's information,
 * and setOrderInformation, the OrderView callback, fills in the upload counts and starts a
 * countdown to the order's upload cut-off. Each second the countdown recomputes the months, weeks,
 * days, hours, minutes and seconds left and posts the text to a HandlerTimeCountDown rather than
 * writing the view itself. The view holder built in setUI is used by setBranding and
 * setOrderInformation, so setUI must run before them, and the timer is kept in mCdTimer so
 * onDestroy can cancel it.
 */
package com.pelbera.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;

import com.caltezo.util.Utils;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.OrderInfo;
import com.pelbera.app_presenter.OrderPresenter;
import com.pelbera.app_view.OrderView;
import com.pelbera.handlers.HandlerTimeCountDown;
import com.pelbera.viewholders.InfoOptionsViewHolders;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Seconds;
import org.joda.time.Weeks;

public class InfoAndOptionsActivity extends BaseActivity implements OrderView {


    /**
     * Created in onCreate and given this activity as its view before the order request is made.
     */
    private OrderPresenter mOrderPresenter;

    /**
     * Null until a cut-off in the future starts the countdown; onDestroy cancels it only when it
     * is set.
     */
    private CountDownTimer mCdTimer;

    public void setStopped(boolean stopped) {
        isStopped = stopped;
    }

    public boolean isStopped() {
        return isStopped;
    }

    /**
     * Read and written only through isStopped and setStopped; nothing in this class changes it.
     */
    private boolean isStopped = false;

    /**
     * Returns null until setUI has run in onCreate.
     */
    public InfoOptionsViewHolders getHolder() {
        return mHolder;
    }

    private InfoOptionsViewHolders mHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_and_options);
        setUI();
        setListeners();

        mOrderPresenter = new OrderPresenter();
        // setView comes first so the presenter already holds this activity when
        // getOrderInformation starts the request.
        mOrderPresenter.setView(this);


        // Pass the user's order to the service call.
        mOrderPresenter.getOrderInformation(Utils.getInstance().isNetworkAvailable(this), getUserDetails().getOrder(), false);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the rotate animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out);
    }

    @Override
    public void setBranding() {
        // Without brand settings the screen keeps its layout colours; with them, mHolder must
        // already exist because the main layout's background comes from it.
        if(AppCommon.BRAND_SETTINGS != null) {

            setActionBarTitle(getString(R.string.info_options), AppCommon.BRAND_SETTINGS.getAccount_settings().getTop_bar_color());
            setBackgroundViewColor(mHolder.getLayoutMain(), AppCommon.BRAND_SETTINGS.getAccount_settings().getBackground_color(), AppCommon.BRAND_SETTINGS.getAccount_settings().getEnd_background_color());
            // Each heading label takes the top colour and its value the bottom colour; the web
            // link below takes the URL colour.
            setTextViewTextColor(findViewById(R.id.tvTimeHeading1), AppCommon.BRAND_SETTINGS.getAccount_settings().getTop_color());
            setTextViewTextColor(findViewById(R.id.tvTime), AppCommon.BRAND_SETTINGS.getAccount_settings().getBottom_color());

            setTextViewTextColor(findViewById(R.id.tvTotalHeading2), AppCommon.BRAND_SETTINGS.getAccount_settings().getTop_color());
            setTextViewTextColor(findViewById(R.id.tvTotalAlbumCount), AppCommon.BRAND_SETTINGS.getAccount_settings().getBottom_color());

            setTextViewTextColor(findViewById(R.id.tvYesterday), AppCommon.BRAND_SETTINGS.getAccount_settings().getTop_color());
            setTextViewTextColor(findViewById(R.id.tvPostedYesterday), AppCommon.BRAND_SETTINGS.getAccount_settings().getBottom_color());

            setTextViewTextColor(findViewById(R.id.tvPostedTodayHeading), AppCommon.BRAND_SETTINGS.getAccount_settings().getTop_color());
            setTextViewTextColor(findViewById(R.id.tvPostedToday), AppCommon.BRAND_SETTINGS.getAccount_settings().getBottom_color());

            setTextViewTextColor(findViewById(R.id.tvMessageAndUrl), AppCommon.BRAND_SETTINGS.getAccount_settings().getBottom_color());

            setTextViewTextColor(findViewById(R.id.textView3), AppCommon.BRAND_SETTINGS.getAccount_settings().getBottom_color());
            setTextViewTextColor(findViewById(R.id.tvWebUrl), AppCommon.BRAND_SETTINGS.getAccount_settings().getUrl_color());
        }
    }

    @Override
    public void setUI() {
        mHolder = new InfoOptionsViewHolders(this);
    }

    @Override
    public void setListeners() {

        // Both views report their clicks to onClick below.
        findViewById(R.id.tvWebUrl).setOnClickListener(this);
        findViewById(R.id.backArrow).setOnClickListener(this);
    }

    @Override
    public void setData() {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {

            case R.id.backArrow:
                finish();
                // Called after finish so closing uses the rotate animation, the same as the system
                // back key.
                overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out);
                break;
            case R.id.tvWebUrl:
                // Opens a fixed web address through Utils; the address does not come from the
                // order data.
                Utils.getInstance().openWebURL("https://www.traveltripkit.com", this);
                break;

        }

    }

    @Override
    public void setOrderInformation(final OrderInfo orderInfo) {
        // A null result leaves every field unchanged and starts no timer.
        if(orderInfo != null) {

            final HandlerTimeCountDown handlerTimeCountDown = new HandlerTimeCountDown(this);

            // Stores the order's concurrent upload limit in the global AppCommon value, so it is
            // set even when the cut-off has already passed.
            AppCommon.MAX_UPLOAD_COUNT = orderInfo.getMax_concurrent_upload_photos_limit();

            DateTime nowDateTime = DateTime.now();
            DateTime nowDateUploadCutOff = orderInfo.getDateUploadCutOffParsed();
            // The countdown starts only when a cut-off exists and now is not after it; a missing
            // or past cut-off shows all zeros instead.
            if(nowDateUploadCutOff != null && (nowDateTime.compareTo(nowDateUploadCutOff) <= 0)){


                // Init count down
                int seconds = Seconds.secondsBetween(nowDateUploadCutOff, nowDateTime).getSeconds();

                // secondsBetween(cutoff, now) is negative while the cut-off is ahead, so its
                // absolute value is the time left: a cut-off 90 s away gives -90, then 90000 ms.
                long millis = Math.abs(seconds)*1000L;
                // Validate the millis if other than Integer then initialize to MaxInteger value to prevent overflow
                if(!(millis <= Integer.MAX_VALUE && millis >= 0)){
                    // Caps the timer at Integer.MAX_VALUE ms, about 24.8 days; the >= 0 test also
                    // catches Math.abs(Integer.MIN_VALUE), which stays negative. Since onTick
                    // recomputes from the cut-off, the cap does not change the displayed value.
                    millis = Integer.MAX_VALUE;
                }
                // Ticks about once a second; millisUntilFinished is ignored and each tick works
                // only from the cut-off and the current time.
                mCdTimer = new CountDownTimer(millis, 1000) {

                    public void onTick(long millisUntilFinished) {


                        int month;
                        int days;
                        int weeks;
                        int hour;
                        int minutes;
                        int sec;
                        DateTime dateUploadCutOff = new DateTime();
                        DateTime currentDateTime = DateTime.now();
                        dateUploadCutOff = orderInfo.getDateUploadCutOffParsed();
                        // Each unit is counted between the cut-off and a reference time moved
                        // forward by the larger units already counted, so the next unit only sees
                        // the remainder; absolute values make the direction irrelevant.
                        month = Months.monthsBetween(dateUploadCutOff, currentDateTime).getMonths();
                        month = Math.abs(month);
                        DateTime newCurrentDateMonth = DateTime.now();
                        newCurrentDateMonth = newCurrentDateMonth.plusMonths(month);

                        // With no whole months the reference stays at now; otherwise weeks are
                        // counted from now plus the months.
                        if(month == 0)
                            weeks = Weeks.weeksBetween(dateUploadCutOff, currentDateTime).getWeeks();
                        else
                            weeks = Weeks.weeksBetween(dateUploadCutOff, newCurrentDateMonth).getWeeks();
                        weeks = Math.abs(weeks);

                        DateTime newCurrentDateWeek = DateTime.now();

                        // Days likewise count from now when months and weeks are both zero, and
                        // otherwise from now plus the months and weeks.
                        if(weeks == 0 && month == 0) {
                            newCurrentDateWeek = DateTime.now();
                            days = Days.daysBetween(dateUploadCutOff, newCurrentDateWeek).getDays();
                            days = Math.abs(days);
                        }
                        else{
                            newCurrentDateWeek = newCurrentDateMonth;
                            newCurrentDateWeek = newCurrentDateWeek.plusWeeks(weeks);
                            days = Days.daysBetween(dateUploadCutOff, newCurrentDateWeek).getDays();
                            days = Math.abs(days);
                        }

                        DateTime newCurrentDateDays = DateTime.now();

                        // If every larger unit is zero the reference stays at a fresh now();
                        // otherwise it moves on by the days as well.
                        if(days > 0 || weeks >0 || month > 0) {
                            newCurrentDateDays = newCurrentDateWeek;
                            newCurrentDateDays = newCurrentDateDays.plusDays(days);
                        }

                        // Hours, minutes and seconds are taken as absolute spans from the
                        // reference, whichever side of it the cut-off lies.
                        hour = Hours.hoursBetween(newCurrentDateDays, dateUploadCutOff).getHours();
                        if (hour < 0)
                            hour = Hours.hoursBetween(dateUploadCutOff, newCurrentDateDays).getHours();

                        minutes = Minutes.minutesBetween(newCurrentDateDays, dateUploadCutOff).getMinutes();
                        if (minutes < 0) {

                            minutes = Minutes.minutesBetween(dateUploadCutOff, newCurrentDateDays).getMinutes();
                        }
                        // Subtracting total minutes from the hours in minutes leaves the leftover
                        // minutes as a negative number, shown by its absolute value: 2 h 5 min 10
                        // s ahead gives hour 2, minutes 125, and 120 - 125 = -5, displayed as 05.
                        int remainingMinutes = hour * 60 - minutes;

                        sec = Seconds.secondsBetween(newCurrentDateDays, dateUploadCutOff).getSeconds();

                        if (sec < 0) {
                            sec = Seconds.secondsBetween(dateUploadCutOff, newCurrentDateDays).getSeconds();

                        }
                        // The same step for seconds: 125 * 60 - 7510 = -10, displayed as 10, so
                        // that example reads 00m 00w 00d 02h 05m 10s.
                        sec = minutes * 60 - sec;


                        // %02d pads each value to at least two digits; larger counts print in
                        // full.
                        String monthsText = String.format("%02d", month);
                        String weeksText = String.format("%02d", weeks);
                        String daysText = String.format("%02d", days);
                        String hoursText = String.format("%02d", hour);
                        String minutesText = String.format("%02d", Math.abs(remainingMinutes));
                        String secondsText = String.format("%02d", Math.abs(sec));


                        // The text goes to HandlerTimeCountDown under the key timeCount instead of
                        // being set on the view from the timer callback.
                        Message m = new Message();
                        Bundle b = new Bundle();
                        String sTimeCount = monthsText + "m " + weeksText + "w " + daysText + "d " + hoursText + "h " + minutesText + "m " + secondsText + "s ";
                        b.putString("timeCount", sTimeCount);
                        m.setData(b);
                        handlerTimeCountDown.sendMessage(m);
                    }

                    // On expiry the same message format carries all zeros, so the display ends at
                    // 00 in every unit.
                    public void onFinish() {
                        String sTimeCount, monthsText, weeksText, daysText, hoursText, minutesText, secondsText;
                        monthsText = String.format("%02d", 0);
                        weeksText = String.format("%02d", 0);
                        daysText = String.format("%02d", 0);
                        hoursText = String.format("%02d", 0);
                        minutesText = String.format("%02d", 0);
                        secondsText = String.format("%02d", 0);


                        Message m = new Message();
                        Bundle b = new Bundle();
                         sTimeCount = monthsText + "m " + weeksText + "w " + daysText + "d " + hoursText + "h " + minutesText + "m " + secondsText + "s ";
                        b.putString("timeCount",sTimeCount);
                        m.setData(b);
                        handlerTimeCountDown.sendMessage(m);

                    }
                }.start();
            }
            else {
                // Set directly, without the handler, because no timer runs in this case.
                mHolder.getTvTime().setText("00m  00w 00d 00h 00m 00s");
            }

            // The upload counts are filled in whether or not a countdown started.
            mHolder.getTvTotalAlbumCount().setText(orderInfo.getImages_count()+" shared, "+orderInfo.getSpace_left()+" spaces left");
            // The empty-string prefix makes setText receive a String built from the value.
            mHolder.getTvPostedYesterday().setText(""+orderInfo.getImage_uploaded_by_yesterday());
            mHolder.getTvPostedToday().setText(""+orderInfo.getImage_uploaded_by_today());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from posting further messages to the handler once the activity
        // is destroyed.
        if(mHolder != null && mCdTimer!=null)
            mCdTimer.cancel();
    }
}
