/*
 * Collects the child views of the print settings screen from an already inflated root and keeps
 * them in one immutable holder. The constructor is private, so bind is the only way to get an
 * instance. bind looks up each ID in a fixed order. At the first lookup that returns null it stops
 * and throws an exception naming that ID, so an instance exists only when every view was found.
 * The constructor then stores each reference in a final field, callers read the public fields
 * directly, and rootView stays private.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleza.selfservice.lib.R;
import com.syleza.selfservice.lib.ViewIds;

/**
 * The class is final and its constructor is private, so no subclass can add views or skip the
 * lookups in bind.
 */
public final class FragmentSettingsPrintBinding {
    /**
     * Private, and reachable only inside this class. bind stores the same root object it was
     * given, cast to ConstraintLayout rather than copied.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public final fields give callers a direct reference to each view. Only the reference is
     * fixed: the view's own state, such as text or checked status, can still change.
     */
    @NonNull
    public final Button retransmitBillButton;

    @NonNull
    public final Button settingCommitButton;

    @NonNull
    public final Button updateBarcodeButton;

    @NonNull
    public final CheckBox havePeopleCheckBox;

    @NonNull
    public final EditText endHourEdit;

    @NonNull
    public final EditText endMinuteEdit;

    @NonNull
    public final EditText serveAddressEdit;

    @NonNull
    public final EditText startHourEdit;

    @NonNull
    public final EditText startMinuteEdit;

    @NonNull
    public final ImageView endDownImage;

    @NonNull
    public final ImageView endUpImage;

    @NonNull
    public final ImageView fridayImage;

    @NonNull
    public final ImageView mondayImage;

    @NonNull
    public final ImageView saturdayImage;

    @NonNull
    public final ImageView startDownImage;

    @NonNull
    public final ImageView startUpImage;

    @NonNull
    public final ImageView sundayImage;

    @NonNull
    public final ImageView thursdayImage;

    @NonNull
    public final ImageView tuesdayImage;

    @NonNull
    public final ImageView wednesdayImage;

    @NonNull
    public final LinearLayout orientationTitleLayout;

    @NonNull
    public final LinearLayout rebootTitleLayout;

    @NonNull
    public final LinearLayout voiceTitleLayout;

    @NonNull
    public final Spinner orientationSpinner;

    @NonNull
    public final Spinner rebootSpinner;

    @NonNull
    public final Spinner voiceSpinner;

    @NonNull
    public final TextView endSeparatorText;

    @NonNull
    public final TextView fridayText;

    @NonNull
    public final TextView havePeopleTitleText;

    @NonNull
    public final TextView mondayText;

    @NonNull
    public final TextView orientationTitleText;

    @NonNull
    public final TextView rebootTitleText;

    @NonNull
    public final TextView saturdayText;

    @NonNull
    public final TextView separatorText;

    @NonNull
    public final TextView serveAddressTitleText;

    @NonNull
    public final TextView startSeparatorText;

    @NonNull
    public final TextView sundayText;

    @NonNull
    public final TextView thursdayText;

    @NonNull
    public final TextView tuesdayText;

    @NonNull
    public final TextView voiceTitleText;

    @NonNull
    public final TextView wednesdayText;

    /**
     * Typed as plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final View endTimeView;

    /**
     * Also a plain View. Its lookup in bind can fail only through absence, never through a type
     * mismatch.
     */
    @NonNull
    public final View overlayView;

    /**
     * Holds the duty days and times; placed below the have-people checkbox.
     */
    @NonNull
    public final ConstraintLayout scheduleTimeLayout;

    @NonNull
    public final View startTimeView;

    /**
     * Parameters follow the field declaration order, except that scheduleTimeLayout comes last,
     * after startTimeView, although its field is declared before startTimeView. The return in bind
     * passes arguments in this same parameter order, so a reordering must change both places. Many
     * neighbouring parameters share a type (there are fifteen TextViews), so a swap would still
     * compile and silently bind the wrong view.
     */
    private FragmentSettingsPrintBinding(@NonNull ConstraintLayout rootView, @NonNull Button
            retransmitBillButton, @NonNull Button settingCommitButton, @NonNull Button
            updateBarcodeButton, @NonNull CheckBox havePeopleCheckBox, @NonNull EditText endHourEdit,
            @NonNull EditText endMinuteEdit, @NonNull EditText serveAddressEdit, @NonNull EditText
            startHourEdit, @NonNull EditText startMinuteEdit, @NonNull ImageView endDownImage,
            @NonNull ImageView endUpImage, @NonNull ImageView fridayImage, @NonNull ImageView
            mondayImage, @NonNull ImageView saturdayImage, @NonNull ImageView startDownImage,
            @NonNull ImageView startUpImage, @NonNull ImageView sundayImage, @NonNull ImageView
            thursdayImage, @NonNull ImageView tuesdayImage, @NonNull ImageView wednesdayImage,
            @NonNull LinearLayout orientationTitleLayout, @NonNull LinearLayout rebootTitleLayout,
            @NonNull LinearLayout voiceTitleLayout, @NonNull Spinner orientationSpinner, @NonNull
            Spinner rebootSpinner, @NonNull Spinner voiceSpinner, @NonNull TextView endSeparatorText,
            @NonNull TextView fridayText, @NonNull TextView havePeopleTitleText, @NonNull TextView
            mondayText, @NonNull TextView orientationTitleText, @NonNull TextView rebootTitleText,
            @NonNull TextView saturdayText, @NonNull TextView separatorText, @NonNull TextView
            serveAddressTitleText, @NonNull TextView startSeparatorText, @NonNull TextView sundayText,
            @NonNull TextView thursdayText, @NonNull TextView tuesdayText, @NonNull TextView
            voiceTitleText, @NonNull TextView wednesdayText, @NonNull View endTimeView, @NonNull
            View overlayView, @NonNull View startTimeView, @NonNull ConstraintLayout scheduleTimeLayout) {
        // These are plain assignments with no checks. @NonNull is only an annotation, not a
        // runtime check, so the fields are non-null only because bind throws before construction
        // whenever a lookup returns null.
        this.rootView = rootView;
        this.retransmitBillButton = retransmitBillButton;
        this.settingCommitButton = settingCommitButton;
        this.updateBarcodeButton = updateBarcodeButton;
        this.havePeopleCheckBox = havePeopleCheckBox;
        this.endHourEdit = endHourEdit;
        this.endMinuteEdit = endMinuteEdit;
        this.serveAddressEdit = serveAddressEdit;
        this.startHourEdit = startHourEdit;
        this.startMinuteEdit = startMinuteEdit;
        this.endDownImage = endDownImage;
        this.endUpImage = endUpImage;
        this.fridayImage = fridayImage;
        this.mondayImage = mondayImage;
        this.saturdayImage = saturdayImage;
        this.startDownImage = startDownImage;
        this.startUpImage = startUpImage;
        this.sundayImage = sundayImage;
        this.thursdayImage = thursdayImage;
        this.tuesdayImage = tuesdayImage;
        this.wednesdayImage = wednesdayImage;
        this.orientationTitleLayout = orientationTitleLayout;
        this.rebootTitleLayout = rebootTitleLayout;
        this.voiceTitleLayout = voiceTitleLayout;
        this.orientationSpinner = orientationSpinner;
        this.rebootSpinner = rebootSpinner;
        this.voiceSpinner = voiceSpinner;
        this.endSeparatorText = endSeparatorText;
        this.fridayText = fridayText;
        this.havePeopleTitleText = havePeopleTitleText;
        this.mondayText = mondayText;
        this.orientationTitleText = orientationTitleText;
        this.rebootTitleText = rebootTitleText;
        this.saturdayText = saturdayText;
        this.separatorText = separatorText;
        this.serveAddressTitleText = serveAddressTitleText;
        this.startSeparatorText = startSeparatorText;
        this.sundayText = sundayText;
        this.thursdayText = thursdayText;
        this.tuesdayText = tuesdayText;
        this.voiceTitleText = voiceTitleText;
        this.wednesdayText = wednesdayText;
        this.endTimeView = endTimeView;
        this.overlayView = overlayView;
        this.startTimeView = startTimeView;
        this.scheduleTimeLayout = scheduleTimeLayout;
    }

    /**
     * Expects the root of the inflated print settings layout, and that root must itself be a
     * ConstraintLayout. Otherwise the cast at the return throws ClassCastException, and only after
     * every lookup has succeeded. findViewById searches the root and its descendants, so an ID
     * used twice in that tree resolves to whichever view the search reaches first.
     */
    @NonNull
    public static FragmentSettingsPrintBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. It is assigned before each findViewById, so
        // after a break it still names the view that was missing, and the exception message can
        // report it.
        int id;
        // Labeled block used as a single failure exit: a null lookup breaks out to the code after
        // the block and skips the return. For example, if only the Monday image is absent, the
        // lookups stop at ivMonday, id keeps ViewIds.ivMonday, and the exception names that ID.
        // Had later IDs been absent as well, only this first one would be reported.
        missingId: {
            // Lookups run in the same order as the constructor parameters, and that order decides
            // which missing ID is reported when several are absent.
            id = ViewIds.btRetransmitBill;
            // findViewById is generic, so its result is cast to Button on assignment. A view that
            // has this ID but an incompatible type throws ClassCastException here instead of being
            // reported as missing.
            Button retransmitBillButton = rootView.findViewById(id);
            if (retransmitBillButton == null) {
                break missingId;
            }

            id = ViewIds.btSettingCommit;
            Button settingCommitButton = rootView.findViewById(id);
            if (settingCommitButton == null) {
                break missingId;
            }

            id = ViewIds.btUpdateBarcode;
            Button updateBarcodeButton = rootView.findViewById(id);
            if (updateBarcodeButton == null) {
                break missingId;
            }

            id = ViewIds.cbHavePeople;
            // The same type rule applies to the CheckBox, and to each typed lookup after it: a
            // wrong widget type fails at the assignment, while only a missing view reaches the
            // break.
            CheckBox havePeopleCheckBox = rootView.findViewById(id);
            if (havePeopleCheckBox == null) {
                break missingId;
            }

            id = ViewIds.et_end_hour;
            // Each of the five EditTexts is checked on its own, so a layout holding only some of
            // the start and end time fields still fails at the first absent one.
            EditText endHourEdit = rootView.findViewById(id);
            if (endHourEdit == null) {
                break missingId;
            }

            id = ViewIds.et_end_min;
            EditText endMinuteEdit = rootView.findViewById(id);
            if (endMinuteEdit == null) {
                break missingId;
            }

            id = ViewIds.etServeAddress;
            EditText serveAddressEdit = rootView.findViewById(id);
            if (serveAddressEdit == null) {
                break missingId;
            }

            id = ViewIds.et_start_hour;
            EditText startHourEdit = rootView.findViewById(id);
            if (startHourEdit == null) {
                break missingId;
            }

            id = ViewIds.et_start_min;
            EditText startMinuteEdit = rootView.findViewById(id);
            if (startMinuteEdit == null) {
                break missingId;
            }

            id = ViewIds.iv_end_down;
            ImageView endDownImage = rootView.findViewById(id);
            if (endDownImage == null) {
                break missingId;
            }

            id = ViewIds.iv_end_up;
            ImageView endUpImage = rootView.findViewById(id);
            if (endUpImage == null) {
                break missingId;
            }

            id = ViewIds.ivFriday;
            ImageView fridayImage = rootView.findViewById(id);
            if (fridayImage == null) {
                break missingId;
            }

            id = ViewIds.ivMonday;
            ImageView mondayImage = rootView.findViewById(id);
            if (mondayImage == null) {
                break missingId;
            }

            id = ViewIds.ivSaturday;
            ImageView saturdayImage = rootView.findViewById(id);
            if (saturdayImage == null) {
                break missingId;
            }

            id = ViewIds.iv_start_down;
            ImageView startDownImage = rootView.findViewById(id);
            if (startDownImage == null) {
                break missingId;
            }

            id = ViewIds.iv_start_up;
            ImageView startUpImage = rootView.findViewById(id);
            if (startUpImage == null) {
                break missingId;
            }

            id = ViewIds.ivSunday;
            ImageView sundayImage = rootView.findViewById(id);
            if (sundayImage == null) {
                break missingId;
            }

            id = ViewIds.ivThursday;
            ImageView thursdayImage = rootView.findViewById(id);
            if (thursdayImage == null) {
                break missingId;
            }

            id = ViewIds.ivTuesday;
            ImageView tuesdayImage = rootView.findViewById(id);
            if (tuesdayImage == null) {
                break missingId;
            }

            id = ViewIds.ivWednesday;
            ImageView wednesdayImage = rootView.findViewById(id);
            if (wednesdayImage == null) {
                break missingId;
            }

            id = ViewIds.llyOrientationTitle;
            // LinearLayout lookups succeed only if the found view is a LinearLayout or a subclass
            // of it. A different ViewGroup with this ID throws instead of breaking.
            LinearLayout orientationTitleLayout = rootView.findViewById(id);
            if (orientationTitleLayout == null) {
                break missingId;
            }

            id = ViewIds.llyRebootTitle;
            LinearLayout rebootTitleLayout = rootView.findViewById(id);
            if (rebootTitleLayout == null) {
                break missingId;
            }

            id = ViewIds.llyVoiceTitle;
            LinearLayout voiceTitleLayout = rootView.findViewById(id);
            if (voiceTitleLayout == null) {
                break missingId;
            }

            id = ViewIds.spinnerOrientation;
            // Spinner lookups follow the same pattern. The views are only found here; giving them
            // adapters or selections happens outside this class.
            Spinner orientationSpinner = rootView.findViewById(id);
            if (orientationSpinner == null) {
                break missingId;
            }

            id = ViewIds.spinnerReboot;
            Spinner rebootSpinner = rootView.findViewById(id);
            if (rebootSpinner == null) {
                break missingId;
            }

            id = ViewIds.spinnerVoice;
            Spinner voiceSpinner = rootView.findViewById(id);
            if (voiceSpinner == null) {
                break missingId;
            }

            id = ViewIds.tv_end_separator;
            TextView endSeparatorText = rootView.findViewById(id);
            if (endSeparatorText == null) {
                break missingId;
            }

            id = ViewIds.tvFriday;
            TextView fridayText = rootView.findViewById(id);
            if (fridayText == null) {
                break missingId;
            }

            id = ViewIds.tvHavePeopleTitle;
            TextView havePeopleTitleText = rootView.findViewById(id);
            if (havePeopleTitleText == null) {
                break missingId;
            }

            id = ViewIds.tvMonday;
            TextView mondayText = rootView.findViewById(id);
            if (mondayText == null) {
                break missingId;
            }

            id = ViewIds.tvOrientationTitle;
            TextView orientationTitleText = rootView.findViewById(id);
            if (orientationTitleText == null) {
                break missingId;
            }

            id = ViewIds.tvRebootTitle;
            TextView rebootTitleText = rootView.findViewById(id);
            if (rebootTitleText == null) {
                break missingId;
            }

            id = ViewIds.tvSaturday;
            TextView saturdayText = rootView.findViewById(id);
            if (saturdayText == null) {
                break missingId;
            }

            id = ViewIds.tv_separator;
            TextView separatorText = rootView.findViewById(id);
            if (separatorText == null) {
                break missingId;
            }

            id = ViewIds.tvServeAddressTitle;
            TextView serveAddressTitleText = rootView.findViewById(id);
            if (serveAddressTitleText == null) {
                break missingId;
            }

            id = ViewIds.tv_start_separator;
            TextView startSeparatorText = rootView.findViewById(id);
            if (startSeparatorText == null) {
                break missingId;
            }

            id = ViewIds.tvSunday;
            TextView sundayText = rootView.findViewById(id);
            if (sundayText == null) {
                break missingId;
            }

            id = ViewIds.tvThursday;
            TextView thursdayText = rootView.findViewById(id);
            if (thursdayText == null) {
                break missingId;
            }

            id = ViewIds.tvTuesday;
            TextView tuesdayText = rootView.findViewById(id);
            if (tuesdayText == null) {
                break missingId;
            }

            id = ViewIds.tvVoiceTitle;
            TextView voiceTitleText = rootView.findViewById(id);
            if (voiceTitleText == null) {
                break missingId;
            }

            id = ViewIds.tvWednesday;
            TextView wednesdayText = rootView.findViewById(id);
            if (wednesdayText == null) {
                break missingId;
            }

            id = ViewIds.view_end_time;
            // Plain View lookups accept any view type, so for these three views only absence can
            // make bind fail.
            View endTimeView = rootView.findViewById(id);
            if (endTimeView == null) {
                break missingId;
            }

            id = ViewIds.viewOverlay;
            View overlayView = rootView.findViewById(id);
            if (overlayView == null) {
                break missingId;
            }

            id = ViewIds.view_start_time;
            View startTimeView = rootView.findViewById(id);
            if (startTimeView == null) {
                break missingId;
            }

            // Unlike the other lookups, this ID comes from the library's R class rather than
            // ViewIds. It is the last lookup, so its absence is reported only when every earlier
            // view was found.
            id = R.id.cl_schedule_time;
            ConstraintLayout scheduleTimeLayout = rootView.findViewById(id);
            if (scheduleTimeLayout == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast assumes the root given to
            // bind is the layout's ConstraintLayout, and the arguments must stay in the
            // constructor's parameter order.
            return new FragmentSettingsPrintBinding((ConstraintLayout) rootView,
                    retransmitBillButton, settingCommitButton, updateBarcodeButton, havePeopleCheckBox,
                    endHourEdit, endMinuteEdit, serveAddressEdit, startHourEdit, startMinuteEdit,
                    endDownImage, endUpImage, fridayImage, mondayImage, saturdayImage, startDownImage,
                    startUpImage, sundayImage, thursdayImage, tuesdayImage, wednesdayImage,
                    orientationTitleLayout, rebootTitleLayout, voiceTitleLayout, orientationSpinner,
                    rebootSpinner, voiceSpinner, endSeparatorText, fridayText, havePeopleTitleText,
                    mondayText, orientationTitleText, rebootTitleText, saturdayText, separatorText,
                    serveAddressTitleText, startSeparatorText, sundayText, thursdayText, tuesdayText,
                    voiceTitleText, wednesdayText, endTimeView, overlayView, startTimeView, scheduleTimeLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into a name of the
        // form package:type/entry for the message. If the id is not a known resource, it throws
        // Resources.NotFoundException instead, and that exception reaches the caller in place of
        // the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never get a partly bound holder and need no
        // null check on the result. The exception can be thrown only after findViewById has
        // already run for every ID up to the missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
