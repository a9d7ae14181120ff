/*
 * Keeps the views of a configuration layout in step with fourteen ObservableField inputs, eleven
 * holding Integer and three holding String. Each setter registers its field in a numbered slot,
 * sets the matching bit in mDirtyFlags and schedules a rebind; later changes inside a registered
 * field reach onFieldChange(), which sets the same bit. executeBindings() takes and clears the
 * mask under the lock, recomputes only the values whose bit or the full-refresh bit 0x4000 is set,
 * and then writes those values to their views. The type input is read by three outputs, and two
 * position inputs each highlight one of four options. The constructor maps 53 views and ends with
 * invalidateAll(), so the first pass writes every bound view.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.BR;
import com.galrafen.yun.R;
import com.galrafen.yun.util.OsdConfigFragmentUtil;

/**
 * Adds two views of its own to those held by the superclass, plus the single dirty mask that all
 * bindings share; after construction that mask is read and written only inside synchronized(this)
 * blocks.
 */
public class DeviceOsdConfigLayoutBindingImpl extends DeviceOsdConfigLayoutBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings() is given no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the bindings array, for views that are found by id
     * rather than bound by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 25 entries use slots 28 to 52, above the slots 0 to 27 used by the other views, so
        // together they fill exactly the 53 slots passed to mapBindings().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 28);
        sViewsWithIds.put(R.id.osd_font_title, 29);
        sViewsWithIds.put(R.id.osd_font_body, 30);
        sViewsWithIds.put(R.id.osd_font_cl, 31);
        sViewsWithIds.put(R.id.osd_main_im, 32);
        sViewsWithIds.put(R.id.osd_font_sub_cl, 33);
        sViewsWithIds.put(R.id.osd_font_sub_im, 34);
        sViewsWithIds.put(R.id.osd_time_title, 35);
        sViewsWithIds.put(R.id.osd_time_body, 36);
        sViewsWithIds.put(R.id.im, 37);
        sViewsWithIds.put(R.id.time_format_cl, 38);
        sViewsWithIds.put(R.id.time_format_im, 39);
        sViewsWithIds.put(R.id.time_where_cl, 40);
        sViewsWithIds.put(R.id.time_show_format_cl_im, 41);
        sViewsWithIds.put(R.id.osd_context_title, 42);
        sViewsWithIds.put(R.id.osd_context_body, 43);
        sViewsWithIds.put(R.id.context_show_im, 44);
        sViewsWithIds.put(R.id.ctv, 45);
        sViewsWithIds.put(R.id.context_context_im, 46);
        sViewsWithIds.put(R.id.ctv1, 47);
        sViewsWithIds.put(R.id.context_context_im1, 48);
        sViewsWithIds.put(R.id.ctv2, 49);
        sViewsWithIds.put(R.id.context_context_im2, 50);
        sViewsWithIds.put(R.id.context_where_cl, 51);
        sViewsWithIds.put(R.id.fl, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 is the root at slot 0 and mboundView19 is the image at slot 19; neither is
     * exposed by the superclass, and mboundView19 gets the switch background chosen from
     * titleEnable.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings() walks root and fills a 53-slot array, indices 0 to 52, which the private
     * constructor then unpacks; each index used below must stay inside that range.
     */
    public DeviceOsdConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the views to the superclass in its field order;
     * a slot holding a view of another type throws ClassCastException here, while the layout is
     * being bound.
     */
    private DeviceOsdConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 must equal the number of observable slots handled by onFieldChange(), which are cases
        // 0 to 13.
        super(bindingComponent, root, 14
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[28]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on every view whose content is set in executeBindings(). Views that only
        // come from sViewsWithIds are left alone.
        this.contextContextCl.setTag(null);
        // These clears must cover every view that is written in executeBindings(); adding a bound
        // view means adding its clear here.
        this.contextContextCl1.setTag(null);
        this.contextContextCl2.setTag(null);
        this.contextContextEnableCl.setTag(null);
        this.contextContextTv.setTag(null);
        this.contextContextTv1.setTag(null);
        this.contextContextTv2.setTag(null);
        this.contextLeftDown.setTag(null);
        this.contextLeftUp.setTag(null);
        this.contextRightDown.setTag(null);
        this.contextRightUp.setTag(null);
        this.contextShowCl.setTag(null);
        this.contextShowTv.setTag(null);
        this.timeEnableIm.setTag(null);
        // The two views owned by this class are assigned only after super() returns, because final
        // fields of a subclass cannot be set before the superclass constructor runs.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.osdFontSubTv.setTag(null);
        this.osdMainTv.setTag(null);
        this.timeEnableCl.setTag(null);
        this.timeFormatTv.setTag(null);
        this.timeLeftDown.setTag(null);
        this.timeLeftUp.setTag(null);
        this.timeRightDown.setTag(null);
        this.timeRightUp.setTag(null);
        this.timeShowCl.setTag(null);
        this.timeShowFormatCl.setTag(null);
        this.timeShowFormatClTv.setTag(null);
        this.tv.setTag(null);
        // Attaches this binding to the root view's tag so the binding can be found again from the
        // view.
        setRootTag(root);
        // Runs last, after every view field is set, replacing the initial all-ones mask with
        // 0x4000 and scheduling the first pass that fills all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value is assigned, not OR-ed, which drops any single bits already pending. Nothing
        // is lost, because every mask tested in executeBindings() includes 0x4000.
        synchronized(this) {
                // bit 14 forces every binding to be recomputed
                mDirtyFlags = 0x4000L;
        }
        // Called after the lock is released; the pending bit stays set until executeBindings()
        // clears it, so one pass serves any number of calls made before it runs.
        requestRebind();
    }

    /**
     * Returns true from any setter, field change or invalidateAll() until the next
     * executeBindings() zeroes the mask; for example, after setType() alone the mask is 0x2 and
     * this reports true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for an id it does not know. The
     * raw cast only checks that the object is an ObservableField, not its element type, and a null
     * variable reaches the setter unchanged; executeBindings() reads a null field as a null value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (238 == variableId) {
            setTimeshowformat((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (235 == variableId) {
            setTimeenble((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (113 == variableId) {
            setMainStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (239 == variableId) {
            setTimewhere((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (48 == variableId) {
            setContextcontext1((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (237 == variableId) {
            setTimeshow((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (49 == variableId) {
            setContextcontext2((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (218 == variableId) {
            setSubStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (236 == variableId) {
            setTimeformat((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (51 == variableId) {
            setContextwhere((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (50 == variableId) {
            setContextshow((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (47 == variableId) {
            setContextcontext((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (242 == variableId) {
            setTitleenble((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            // Unknown ids leave every field and the dirty mask untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same rule. The slot number given to updateRegistration() must equal
     * both the case in onFieldChange() and the bit's position. Slot 0 maps to 0x1, slot 3 to 0x8,
     * and slot 13 to 0x2000.
     */
    @Override
    public void setTimeshowformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat) {
        // Ties the new field to slot 0, so that a later change inside the field arrives at
        // onFieldChange() as case 0.
        updateRegistration(0, Timeshowformat);
        this.timeShowFormat = Timeshowformat;
        synchronized(this) {
            // The bit is set under the lock so a concurrent executeBindings() cannot clear it halfway
            // through.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, using the same id that setVariable() matches
        // for this input.
        notifyPropertyChanged(238);
        // Only schedules executeBindings(); the views change later, not inside this call.
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> type) {
        // Slot 1, bit 0x2; type is read by three outputs (the group visibilities, the text under
        // 0x4003 and the text under 0x4202), so setting it refreshes all three.
        updateRegistration(1, type);
        this.type = type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setTimeenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeenble) {
        // Slot 2, bit 0x4; feeds only the background of timeEnableIm.
        updateRegistration(2, Timeenble);
        this.timeEnable = Timeenble;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    @Override
    public void setMainStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> MainStreamFont) {
        // Slot 3, bit 0x8; feeds only the text of osdMainTv.
        updateRegistration(3, MainStreamFont);
        this.mainStreamFont = MainStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setTimewhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timewhere) {
        // Slot 4, bit 0x10; selects which of the four time position options is drawn blue.
        updateRegistration(4, Timewhere);
        this.timeWhere = Timewhere;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    public void setContextcontext1(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext1) {
        // Slot 5, bit 0x20; its string is copied as-is into contextContextTv1.
        updateRegistration(5, Contextcontext1);
        this.contextContext1 = Contextcontext1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setTimeshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshow) {
        // Slot 6, bit 0x40; feeds the text built by OsdConfigFragmentUtil.OsdShowTime().
        updateRegistration(6, Timeshow);
        this.timeShow = Timeshow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    @Override
    public void setContextcontext2(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext2) {
        // Slot 7, bit 0x80; its string is copied as-is into contextContextTv2.
        updateRegistration(7, Contextcontext2);
        this.contextContext2 = Contextcontext2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setSubStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> SubStreamFont) {
        // Slot 8, bit 0x100; formatted by the same OsdStreamFont() call as slot 3, but written to
        // osdFontSubTv.
        updateRegistration(8, SubStreamFont);
        this.subStreamFont = SubStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Override
    public void setTimeformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeformat) {
        // Slot 9, bit 0x200; formatted together with type, so the text under 0x4202 is rebuilt
        // when either input changes.
        updateRegistration(9, Timeformat);
        this.timeFormat = Timeformat;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    @Override
    public void setContextwhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextwhere) {
        // Slot 10, bit 0x400; selects which of the four context position options is drawn blue.
        updateRegistration(10, Contextwhere);
        this.contextWhere = Contextwhere;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setContextshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextshow) {
        // Slot 11, bit 0x800; feeds only the text of contextShowTv.
        updateRegistration(11, Contextshow);
        this.contextShow = Contextshow;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setContextcontext(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext) {
        // Slot 12, bit 0x1000; its string is copied as-is into contextContextTv.
        updateRegistration(12, Contextcontext);
        this.contextContext = Contextcontext;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setTitleenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Titleenble) {
        // Slot 13, bit 0x2000, the highest input bit, sitting just below the full-refresh bit
        // 0x4000; feeds only the background of mboundView19.
        updateRegistration(13, Titleenble);
        this.titleEnable = Titleenble;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    /**
     * Called with the slot number a field was registered under; returns true when the change
     * marked the binding dirty and false for any slot outside 0 to 13.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeshowformat((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTimeenble((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMainStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeTimewhere((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeContextcontext1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTimeshow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeContextcontext2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeSubStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeTimeformat((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeContextwhere((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeContextshow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeContextcontext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeTitleenble((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * All onChange handlers share one rule. Only fieldId BR._all marks the input dirty and returns
     * true. Any other field id is ignored.
     */
    private boolean onChangeTimeshowformat(androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat, int fieldId) {
        // Marks the same bit as setTimeshowformat(), so a value change inside the field and a swap
        // of the whole field trigger the same recomputation.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // The handler does not schedule a rebind itself; it relies on its caller acting on the
            // true result.
            return true;
        }
        return false;
    }
    /**
     * Same pattern for type, bit 0x2; one change here refreshes the three outputs that read type.
     */
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> type, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2, bit 0x4.
     */
    private boolean onChangeTimeenble(androidx.databinding.ObservableField<java.lang.Integer> Timeenble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 3, bit 0x8.
     */
    private boolean onChangeMainStreamFont(androidx.databinding.ObservableField<java.lang.Integer> MainStreamFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 4, bit 0x10.
     */
    private boolean onChangeTimewhere(androidx.databinding.ObservableField<java.lang.Integer> Timewhere, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 5, bit 0x20.
     */
    private boolean onChangeContextcontext1(androidx.databinding.ObservableField<java.lang.String> Contextcontext1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 6, bit 0x40.
     */
    private boolean onChangeTimeshow(androidx.databinding.ObservableField<java.lang.Integer> Timeshow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 7, bit 0x80.
     */
    private boolean onChangeContextcontext2(androidx.databinding.ObservableField<java.lang.String> Contextcontext2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 8, bit 0x100.
     */
    private boolean onChangeSubStreamFont(androidx.databinding.ObservableField<java.lang.Integer> SubStreamFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 9, bit 0x200.
     */
    private boolean onChangeTimeformat(androidx.databinding.ObservableField<java.lang.Integer> Timeformat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 10, bit 0x400.
     */
    private boolean onChangeContextwhere(androidx.databinding.ObservableField<java.lang.Integer> Contextwhere, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 11, bit 0x800.
     */
    private boolean onChangeContextshow(androidx.databinding.ObservableField<java.lang.Integer> Contextshow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 12, bit 0x1000.
     */
    private boolean onChangeContextcontext(androidx.databinding.ObservableField<java.lang.String> Contextcontext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 13, bit 0x2000.
     */
    private boolean onChangeTitleenble(androidx.databinding.ObservableField<java.lang.Integer> Titleenble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases, first computing values and then writing views. Each output is guarded
     * by the same mask in both phases, so a view is written only in a pass where its value was
     * computed; if the masks differed, the null or 0 defaults below would overwrite a correct
     * view.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step, so a bit set by a setter while this
        // pass runs lands in the fresh mask and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a setter that swaps a field during the pass
        // cannot mix old and new objects in one computation.
        ObservableField<Integer> timeshowformat = this.timeShowFormat;
        ObservableField<Integer> type = this.type;
        ObservableField<Integer> timeenble = this.timeEnable;
        ObservableField<Integer> mainStreamFont = this.mainStreamFont;
        ObservableField<Integer> timewhere = this.timeWhere;
        ObservableField<String> contextcontext1 = this.contextContext1;
        ObservableField<Integer> timeshow = this.timeShow;
        ObservableField<String> contextcontext2 = this.contextContext2;
        ObservableField<Integer> subStreamFont = this.subStreamFont;
        ObservableField<Integer> timeformat = this.timeFormat;
        ObservableField<Integer> contextwhere = this.contextWhere;
        ObservableField<Integer> contextshow = this.contextShow;
        ObservableField<String> contextcontext = this.contextContext;
        ObservableField<Integer> titleenble = this.titleEnable;

        // These defaults reach a view only when a field is null; for example, after
        // setContextcontext1(null) the mask holds 0x20, the text stays null, and null is written
        // to contextContext1's view.
        String timeShowFormatText = null;
        int wifiVisibility = 0;
        int contextVisibility = 0;
        Drawable timeEnableBackground = null;
        String mainStreamFontText = null;
        Drawable timeLeftDownDrawable = null;
        Drawable timeLeftUpDrawable = null;
        Drawable timeRightDownDrawable = null;
        Drawable timeRightUpDrawable = null;
        int timeLeftDownColor = 0;
        int timeLeftUpColor = 0;
        int timeRightDownColor = 0;
        int timeRightUpColor = 0;
        String contextContext1Text = null;
        String timeShowText = null;
        String contextContext2Text = null;
        String subStreamFontText = null;
        String timeFormatText = null;
        Drawable contextLeftDownDrawable = null;
        Drawable contextLeftUpDrawable = null;
        Drawable contextRightDownDrawable = null;
        Drawable contextRightUpDrawable = null;
        int contextLeftDownColor = 0;
        int contextLeftUpColor = 0;
        int contextRightDownColor = 0;
        int contextRightUpColor = 0;
        String contextShowText = null;
        String contextContextText = null;
        Drawable titleEnableBackground = null;

        // An outer gate for the outputs that read type; the inner tests narrow it, with 0x4003 for
        // timeShowFormat or type and 0x4002 for type alone.
        if ((dirtyFlags & 0x4203L) != 0) {
            if ((dirtyFlags & 0x4003L) != 0) {
                // Both fields are passed even when null, and the returned string is written
                // without inspection to timeShowFormatClTv.
                timeShowFormatText = OsdConfigFragmentUtil.timeShowFormat(timeshowformat, type);
            }
            if ((dirtyFlags & 0x4002L) != 0) {
                // Both booleans come from type alone and are turned into VISIBLE or GONE below for
                // two separate groups of views.
                boolean isWifi = OsdConfigFragmentUtil.isWifi(type);
                boolean showContext = OsdConfigFragmentUtil.showContext(type);
                if ((dirtyFlags & 0x4002L) != 0) {
                    dirtyFlags |= isWifi ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x4002L) != 0) {
                    dirtyFlags |= showContext ? 268435456L : 134217728L;
                }
                // GONE is used rather than INVISIBLE, so hidden groups take no space in the
                // layout.
                wifiVisibility = isWifi ? View.VISIBLE : View.GONE;
                contextVisibility = showContext ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // The switch is on only for exactly 1: a field holding 1 gives switch_open, while 0, 2
            // or a null field (unboxed to 0) all give switch_close.
            boolean timeEnabled = ViewDataBinding.safeUnbox(timeenble != null ? timeenble.get() : null) == 1;
            if ((dirtyFlags & 0x4004L) != 0) {
                dirtyFlags |= timeEnabled ? 17179869184L : 8589934592L;
            }
            timeEnableBackground = getRoot().getContext().getDrawable(timeEnabled ? R.mipmap.switch_open : R.mipmap.switch_close);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // The same formatter serves the sub stream under 0x4100; only the input field and the
            // target view differ.
            mainStreamFontText = OsdConfigFragmentUtil.OsdStreamFont(mainStreamFont);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // 1 = left up, 2 = right up, 3 = left down, 4 = right down
            int timewhereValue = ViewDataBinding.safeUnbox(timewhere != null ? timewhere.get() : null);
            // At most one of the four booleans can be true, and only for values 1 to 4; a value of
            // 0, a null field, or 7 leaves all four options gray.
            boolean timeAtLeftDown = timewhereValue == 3;
            boolean timeAtRightUp = timewhereValue == 2;
            boolean timeAtLeftUp = timewhereValue == 1;
            boolean timeAtRightDown = timewhereValue == 4;
            if ((dirtyFlags & 0x4010L) != 0) {
                dirtyFlags |= timeAtLeftDown ? 16842752L : 8421376L;
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                dirtyFlags |= timeAtRightUp ? 1099511889920L : 549755944960L;
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                dirtyFlags |= timeAtLeftUp ? 21990232555520L : 10995116277760L;
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                dirtyFlags |= timeAtRightDown ? 4785074604081152L : 2392537302040576L;
            }
            // Each option gets a drawable and a text color chosen by the same boolean, so for a
            // time position of 2 only the right-up option gets ellipse_blue and base_blue, and the
            // other three get ellipse_gray and the gray font color.
            timeLeftDownDrawable = getRoot().getContext().getDrawable(timeAtLeftDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeLeftDownColor = getRoot().getContext().getResources().getColor(timeAtLeftDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightUpColor = getRoot().getContext().getResources().getColor(timeAtRightUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightUpDrawable = getRoot().getContext().getDrawable(timeAtRightUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeLeftUpColor = getRoot().getContext().getResources().getColor(timeAtLeftUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeLeftUpDrawable = getRoot().getContext().getDrawable(timeAtLeftUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeRightDownColor = getRoot().getContext().getResources().getColor(timeAtRightDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightDownDrawable = getRoot().getContext().getDrawable(timeAtRightDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
        }
        // A null field skips the read, leaving the text null for the write below.
        if ((dirtyFlags & 0x4020L) != 0 && contextcontext1 != null) {
            contextContext1Text = contextcontext1.get();
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            // The formatted time display text is written further down under the same 0x4040 mask.
            timeShowText = OsdConfigFragmentUtil.OsdShowTime(timeshow);
        }
        if ((dirtyFlags & 0x4080L) != 0 && contextcontext2 != null) {
            contextContext2Text = contextcontext2.get();
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            subStreamFontText = OsdConfigFragmentUtil.OsdStreamFont(subStreamFont);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            // Guarded by 0x4202 rather than 0x4200 because the text also depends on type; a change
            // to either input rebuilds it.
            timeFormatText = OsdConfigFragmentUtil.OsdTimeFormat(timeformat, type);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // 1 = left up, 2 = right up, 3 = left down, 4 = right down
            int contextwhereValue = ViewDataBinding.safeUnbox(contextwhere != null ? contextwhere.get() : null);
            // Uses the same 1 to 4 corner mapping as the time position, applied to the four
            // context options.
            boolean contextAtLeftDown = contextwhereValue == 3;
            boolean contextAtLeftUp = contextwhereValue == 1;
            boolean contextAtRightDown = contextwhereValue == 4;
            boolean contextAtRightUp = contextwhereValue == 2;
            if ((dirtyFlags & 0x4400L) != 0) {
                dirtyFlags |= contextAtLeftDown ? 4296015872L : 2148007936L;
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                dirtyFlags |= contextAtLeftUp ? 19140298416324608L : 9570149208162304L;
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                dirtyFlags |= contextAtRightDown ? 274945015808L : 137472507904L;
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                dirtyFlags |= contextAtRightUp ? 70368748371968L : 35184374185984L;
            }
            // Colors and drawables pair up exactly as in the time block; for a context position of
            // 4, only contextRightDown turns blue.
            contextLeftDownColor = getRoot().getContext().getResources().getColor(contextAtLeftDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextLeftDownDrawable = getRoot().getContext().getDrawable(contextAtLeftDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextLeftUpDrawable = getRoot().getContext().getDrawable(contextAtLeftUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextLeftUpColor = getRoot().getContext().getResources().getColor(contextAtLeftUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightDownColor = getRoot().getContext().getResources().getColor(contextAtRightDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightDownDrawable = getRoot().getContext().getDrawable(contextAtRightDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextRightUpColor = getRoot().getContext().getResources().getColor(contextAtRightUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightUpDrawable = getRoot().getContext().getDrawable(contextAtRightUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            // Formats contextShow for contextShowTv; its result is passed through without
            // inspection.
            contextShowText = OsdConfigFragmentUtil.OsdContextFormat(contextshow);
        }
        // 0x5000 is bit 0x1000 for this input plus the full-refresh bit 0x4000.
        if ((dirtyFlags & 0x5000L) != 0 && contextcontext != null) {
            contextContextText = contextcontext.get();
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // 0x6000 is slot 13's bit plus 0x4000; as with timeEnable, only a value of exactly 1
            // selects switch_open.
            boolean titleEnabled = ViewDataBinding.safeUnbox(titleenble != null ? titleenble.get() : null) == 1;
            if ((dirtyFlags & 0x6000L) != 0) {
                dirtyFlags |= titleEnabled ? 1073741824L : 536870912L;
            }
            titleEnableBackground = getRoot().getContext().getDrawable(titleEnabled ? R.mipmap.switch_open : R.mipmap.switch_close);
        }
        // Two groups switch independently: with showContext true and isWifi false,
        // contextContextCl, contextShowCl, timeShowCl and timeShowFormatCl become visible, while
        // contextContextCl1, contextContextCl2, contextContextEnableCl and timeEnableCl are
        // hidden.
        if ((dirtyFlags & 0x4002L) != 0) {
            this.contextContextCl.setVisibility(contextVisibility);
            this.contextContextCl1.setVisibility(wifiVisibility);
            this.contextContextCl2.setVisibility(wifiVisibility);
            this.contextContextEnableCl.setVisibility(wifiVisibility);
            this.contextShowCl.setVisibility(contextVisibility);
            this.timeEnableCl.setVisibility(wifiVisibility);
            this.timeShowCl.setVisibility(contextVisibility);
            this.timeShowFormatCl.setVisibility(contextVisibility);
        }
        // From here on each write repeats the mask that guarded the computation of its value
        // above.
        if ((dirtyFlags & 0x5000L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv, contextContextText);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv1, contextContext1Text);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv2, contextContext2Text);
        }
        // The drawable and the text color are written together for each option, so the circle icon
        // and the label of an option never disagree after a pass.
        if ((dirtyFlags & 0x4400L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.contextLeftDown, contextLeftDownDrawable);
            this.contextLeftDown.setTextColor(contextLeftDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextLeftUp, contextLeftUpDrawable);
            this.contextLeftUp.setTextColor(contextLeftUpColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextRightDown, contextRightDownDrawable);
            this.contextRightDown.setTextColor(contextRightDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextRightUp, contextRightUpDrawable);
            this.contextRightUp.setTextColor(contextRightUpColor);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            TextViewBindingAdapter.setText(this.contextShowTv, contextShowText);
        }
        // Shares the 0x4004 guard with the computation of timeEnableBackground.
        if ((dirtyFlags & 0x4004L) != 0) {
            ViewBindingAdapter.setBackground(this.timeEnableIm, timeEnableBackground);
        }
        // mboundView19 has no superclass field, so it is reached through this class's own
        // reference.
        if ((dirtyFlags & 0x6000L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView19, titleEnableBackground);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            TextViewBindingAdapter.setText(this.osdFontSubTv, subStreamFontText);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            TextViewBindingAdapter.setText(this.osdMainTv, mainStreamFontText);
        }
        // Fires when either timeFormat or type changed, matching the guard of its computation.
        if ((dirtyFlags & 0x4202L) != 0) {
            TextViewBindingAdapter.setText(this.timeFormatTv, timeFormatText);
        }
        // All four time options are rewritten together, so moving the selection from one corner to
        // another also turns the old corner gray.
        if ((dirtyFlags & 0x4010L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.timeLeftDown, timeLeftDownDrawable);
            this.timeLeftDown.setTextColor(timeLeftDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeLeftUp, timeLeftUpDrawable);
            this.timeLeftUp.setTextColor(timeLeftUpColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeRightDown, timeRightDownDrawable);
            this.timeRightDown.setTextColor(timeRightDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeRightUp, timeRightUpDrawable);
            this.timeRightUp.setTextColor(timeRightUpColor);
        }
        // Fires for a change to timeShowFormat or to type, matching the inner 0x4003 computation.
        if ((dirtyFlags & 0x4003L) != 0) {
            TextViewBindingAdapter.setText(this.timeShowFormatClTv, timeShowFormatText);
        }
        // Writes the OsdShowTime() result under the same 0x4040 guard used to compute it.
        if ((dirtyFlags & 0x4040L) != 0) {
            TextViewBindingAdapter.setText(this.tv, timeShowText);
        }
    }
}
