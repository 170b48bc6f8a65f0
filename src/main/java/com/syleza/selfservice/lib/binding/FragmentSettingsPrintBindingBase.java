/*
 * Abstract data binding holder for the print settings layout. A subclass passes the resolved views
 * to the protected constructor, which hands the binding component, root and local field count to
 * ViewDataBinding and stores each view in a public final field. The static bind methods do not
 * construct this class themselves: they ask the data binding library to bind the view for
 * LayoutResources.fragment_settings_print and cast the result to this type. Its field set overlaps
 * with FragmentSettingsPrintBinding but adds an action button, five secondary edits, an extra
 * spinner and an extra layout, and neither class refers to the other.
 */
package com.syleza.selfservice.lib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syleza.selfservice.lib.LayoutResources;

/**
 * A data binding base class that holds references to the views of the print settings layout.
 */
public abstract class FragmentSettingsPrintBindingBase extends ViewDataBinding {
  public final Button actionButton;

  public final EditText startHourEdit;

  public final EditText startMinuteEdit;

  public final EditText endHourEdit;

  public final EditText endMinuteEdit;

  public final EditText serveAddressEdit;

  public final EditText secondaryEdit1;

  public final EditText secondaryEdit2;

  public final EditText secondaryEdit3;

  public final EditText secondaryEdit4;

  public final EditText secondaryEdit5;

  public final LinearLayout orientationTitleLayout;

  public final LinearLayout rebootTitleLayout;

  public final LinearLayout voiceTitleLayout;

  public final LinearLayout extraLayout;

  // spinners
  public final Spinner orientationSpinner;

  public final Spinner rebootSpinner;

  public final Spinner voiceSpinner;

  public final Spinner extraSpinner;

  public final TextView endSeparatorText;

  public final TextView fridayText;

  public final TextView havePeopleTitleText;

  public final TextView mondayText;

  public final TextView orientationTitleText;

  public final TextView rebootTitleText;

  public final TextView saturdayText;

  public final TextView separatorText;

  public final TextView serveAddressTitleText;

  public final TextView startSeparatorText;

  public final TextView sundayText;

  public final TextView thursdayText;

  public final TextView tuesdayText;

  public final TextView voiceTitleText;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it as the number of observable
   * fields it tracks. The views are stored unchecked in parameter order, so same-typed arguments
   * such as the ten EditTexts must be passed exactly in this order.
   */
  protected FragmentSettingsPrintBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, EditText startHourEdit, EditText startMinuteEdit, EditText endHourEdit,
      EditText endMinuteEdit, EditText serveAddressEdit, EditText secondaryEdit1,
      EditText secondaryEdit2, EditText secondaryEdit3, EditText secondaryEdit4,
      EditText secondaryEdit5, LinearLayout orientationTitleLayout, LinearLayout rebootTitleLayout,
      LinearLayout voiceTitleLayout, LinearLayout extraLayout, Spinner orientationSpinner,
      Spinner rebootSpinner, Spinner voiceSpinner, Spinner extraSpinner,
      TextView endSeparatorText, TextView fridayText, TextView havePeopleTitleText,
      TextView mondayText, TextView orientationTitleText, TextView rebootTitleText,
      TextView saturdayText, TextView separatorText, TextView serveAddressTitleText,
      TextView startSeparatorText, TextView sundayText, TextView thursdayText, TextView tuesdayText,
      TextView voiceTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.startHourEdit = startHourEdit;
    this.startMinuteEdit = startMinuteEdit;
    this.endHourEdit = endHourEdit;
    this.endMinuteEdit = endMinuteEdit;
    this.serveAddressEdit = serveAddressEdit;
    this.secondaryEdit1 = secondaryEdit1;
    this.secondaryEdit2 = secondaryEdit2;
    this.secondaryEdit3 = secondaryEdit3;
    this.secondaryEdit4 = secondaryEdit4;
    this.secondaryEdit5 = secondaryEdit5;
    this.orientationTitleLayout = orientationTitleLayout;
    this.rebootTitleLayout = rebootTitleLayout;
    this.voiceTitleLayout = voiceTitleLayout;
    this.extraLayout = extraLayout;
    this.orientationSpinner = orientationSpinner;
    this.rebootSpinner = rebootSpinner;
    this.voiceSpinner = voiceSpinner;
    this.extraSpinner = extraSpinner;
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
  }

  /**
   * Uses the default binding component held by DataBindingUtil, which is null unless one has been
   * set.
   */
  public static FragmentSettingsPrintBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. The binding is chosen by the layout
   * resource ID, and the cast throws ClassCastException if the binding the library returns for
   * that layout is not this type or a subclass of it.
   */
  @Deprecated
  public static FragmentSettingsPrintBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsPrintBindingBase)ViewDataBinding.bind(component, view, LayoutResources.fragment_settings_print);
  }
}
