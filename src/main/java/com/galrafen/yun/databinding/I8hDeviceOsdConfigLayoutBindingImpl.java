/*
 * Keeps the views of a settings screen in step with fourteen ObservableField values: three String
 * fields fill text views, and eleven Integer fields pick texts, switch images, corner highlights
 * and row visibility. Each setter, and each BR._all change event from a registered field, sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those flags
 * under the object lock, recomputes only the values whose bits are set, and writes only the views
 * that depend on them. Bit 0x4000, set by invalidateAll, is part of every mask, so a full
 * invalidation rewrites every bound view. Several texts come from I8hOsdConfigFragmentUtil, and
 * type feeds three computations: the two time format texts and the row visibility.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.i8h.ipconnection.util.I8hOsdConfigFragmentUtil;
import com.galrafen.yun.BR;
import com.galrafen.yun.R;

/**
 * Fills fields declared in I8hDeviceOsdConfigLayoutBinding, which receives its views from the
 * constructor. Only the root layout and the image at binding slot 19 are held here as private
 * fields.
 */
public class I8hDeviceOsdConfigLayoutBindingImpl extends I8hDeviceOsdConfigLayoutBinding  {

    /**
     * Stays null because no included layouts are mapped into this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array for views that are looked up by id and
     * never receive a bound value. These fill slots 28 to 52, while slots 0 to 27 hold the views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a resource id with a fixed array index, and the constructor casts
        // bindings[index] to the view type it expects. A pair must therefore agree with the casts
        // below; for example, R.id.title at 28 is cast to TitleViewForStandard.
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
     * Image at slot 19, whose background is driven by titleEnable. It is kept here because the
     * base class constructor is not given this view.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;

    /**
     * Holds one bit per observable slot 0 to 13 (slot n is bit 1 << n) plus bit 14 (0x4000) for a
     * full invalidation. Every read and write happens inside synchronized(this). It starts as -1L,
     * with every bit set, until the constructor's invalidateAll replaces it with 0x4000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 53-slot array, indices 0
     * to 52 with fl at the top, from binding tags and the sViewsWithIds table, then hands the
     * array to the private constructor.
     */
    public I8hDeviceOsdConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private I8hDeviceOsdConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable field slots this binding can register, matching the local
        // field ids 0 to 13 used by the setters and by onFieldChange. The arguments follow the
        // base constructor's parameter order, so each index must reach a field of the matching
        // view type or the cast fails at inflation.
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
        // Slots 0 to 27 are the views that receive bound values. Their tags are reset to null once
        // mapping has located them, which leaves the root's tag for setRootTag below.
        this.contextContextCl.setTag(null);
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
        // The root layout always sits in slot 0 of the array.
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
        // Records this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views show an
        // initial state before any variable is set. With every field still null, each Integer read
        // through safeUnbox becomes 0: both switch images get switch_close and all eight corner
        // options stay gray.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to the single bit 0x4000 rather than to all bits. Every mask tested in
     * executeBindings includes 0x4000, so this one bit is enough to recompute and rewrite every
     * bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16384L;
        }
        // The rebind is requested after the flag is stored and outside the lock.
        requestRebind();
    }

    /**
     * Reports whether a setter, field change or invalidation has set a bit that executeBindings
     * has not yet consumed. The flags are read under the same lock the writers use.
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
     * Sends a BR variable id to its typed setter. The cast is unchecked, so the caller must pass
     * an ObservableField of the matching element type: String for ids 47, 48 and 49, Integer for
     * every other id listed here. A null variable is accepted and clears that slot.
     */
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
            // For an id this layout does not declare, nothing is stored and no rebind is
            // requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter below follows the same steps with its own slot. updateRegistration moves the
     * change listener from the previous field at that slot to the new one, the field is stored,
     * and the slot's bit is set, here slot 0 and bit 0x1. Observers are then notified under the BR
     * id that setVariable uses for the same variable, and a rebind is requested.
     */
    @Override
    public void setTimeshowformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat) {
        updateRegistration(0, Timeshowformat);
        this.timeShowFormat = Timeshowformat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }
    /**
     * Slot 1, bit 0x2. type appears in the masks 0x4003, 0x4002 and 0x4202, so replacing it
     * recomputes the time show format text, the row visibility and the time format text together.
     */
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(1, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    /**
     * Slot 2, bit 0x4, which selects the background of timeEnableIm.
     */
    @Override
    public void setTimeenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeenble) {
        updateRegistration(2, Timeenble);
        this.timeEnable = Timeenble;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    /**
     * Slot 3, bit 0x8, which drives the text of osdMainTv.
     */
    @Override
    public void setMainStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> MainStreamFont) {
        updateRegistration(3, MainStreamFont);
        this.mainStreamFont = MainStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * Slot 4, bit 0x10, which drives all four time corner options at once.
     */
    @Override
    public void setTimewhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timewhere) {
        updateRegistration(4, Timewhere);
        this.timeWhere = Timewhere;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    /**
     * Slot 5, bit 0x20, which sets the text of contextContextTv1.
     */
    @Override
    public void setContextcontext1(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext1) {
        updateRegistration(5, Contextcontext1);
        this.contextContext1 = Contextcontext1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Slot 6, bit 0x40, which drives the text of tv.
     */
    @Override
    public void setTimeshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshow) {
        updateRegistration(6, Timeshow);
        this.timeShow = Timeshow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    /**
     * Slot 7, bit 0x80, which sets the text of contextContextTv2.
     */
    @Override
    public void setContextcontext2(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext2) {
        updateRegistration(7, Contextcontext2);
        this.contextContext2 = Contextcontext2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * Slot 8, bit 0x100, which drives osdFontSubTv through the same OsdStreamFont helper used for
     * the main stream.
     */
    @Override
    public void setSubStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> subStreamFont) {
        updateRegistration(8, subStreamFont);
        this.subStreamFont = subStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    /**
     * Slot 9, bit 0x200. Its text also depends on type, so it is computed under mask 0x4202.
     */
    @Override
    public void setTimeformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeformat) {
        updateRegistration(9, Timeformat);
        this.timeFormat = Timeformat;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    /**
     * Slot 10, bit 0x400, which drives all four context corner options at once.
     */
    @Override
    public void setContextwhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextwhere) {
        updateRegistration(10, Contextwhere);
        this.contextWhere = Contextwhere;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Slot 11, bit 0x800, which drives the text of contextShowTv.
     */
    @Override
    public void setContextshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextshow) {
        updateRegistration(11, Contextshow);
        this.contextShow = Contextshow;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * Slot 12, bit 0x1000, which sets the text of contextContextTv.
     */
    @Override
    public void setContextcontext(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext) {
        updateRegistration(12, Contextcontext);
        this.contextContext = Contextcontext;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Slot 13, bit 0x2000. It selects the background of the slot-19 image under mask 0x6000.
     */
    @Override
    public void setTitleenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Titleenble) {
        updateRegistration(13, Titleenble);
        this.titleEnable = Titleenble;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    /**
     * Called when a registered field reports a change. localFieldId is the slot that the matching
     * setter passed to updateRegistration, so each case must keep the same slot number as its
     * setter. An unknown slot returns false and leaves mDirtyFlags untouched; a true result lets
     * the base class schedule a rebind.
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
     * ObservableField.set reports changes with BR._all, and that is the only id that marks slot 0
     * dirty. Any other field id is ignored and returns false.
     */
    private boolean onChangeTimeshowformat(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * As in every handler here, only BR._all counts. Setting bit 0x2 refreshes all three outputs
     * that depend on type on the next pass.
     */
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeenble(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainStreamFont(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimewhere(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * String slots use the same rule; a change to the value of contextcontext1 marks bit 0x20 so
     * the next pass copies the new string.
     */
    private boolean onChangeContextcontext1(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeshow(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext2(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubStreamFont(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeformat(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextwhere(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextshow(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The title switch handler sets bit 0x2000, which combines with 0x4000 in the 0x6000 mask used
     * by executeBindings.
     */
    private boolean onChangeTitleenble(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass. The flags are copied and cleared under the lock first, so a change
     * that arrives while views are being written sets fresh bits and triggers another pass instead
     * of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works from one consistent set of
        // field references even if a setter runs on another thread meanwhile.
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
        // Defaults for groups that are not dirty. Each value is written to its view only under the
        // same mask that computed it, so a default never reaches a view; for example, View.VISIBLE
        // is also 0, yet contextVisibility is applied only after being computed.
        String timeShowFormatText = null;
        int contextVisibility = 0;
        int wifiVisibility = 0;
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
        String contextContext1 = null;
        String timeShowText = null;
        String contextContext2 = null;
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
        String contextContext = null;
        Drawable titleEnableBackground = null;

        // Admits changes to slots 0, 1 or 9 or a full invalidation, and the inner tests decide
        // what is recomputed. A change only to timeformat (0x200) passes this test but recomputes
        // nothing inside it.
        if ((dirtyFlags & 0x4203L) != 0) {
            if ((dirtyFlags & 0x4003L) != 0) {
                    // Depends on both timeshowformat and type, so either bit 0x1 or 0x2 recomputes
                    // it. The fields themselves, possibly null, are passed to the helper rather
                    // than their values.
                    timeShowFormatText = I8hOsdConfigFragmentUtil.timeShowFormat2(timeshowformat, type);
            }

                if ((dirtyFlags & 0x4002L) != 0) {
                        // type alone decides which rows are shown. showContext controls four rows
                        // and isWifi controls four others.
                        boolean showContext = I8hOsdConfigFragmentUtil.showContext(type);
                        boolean wifi = I8hOsdConfigFragmentUtil.isWifi(type);
                    if((dirtyFlags & 0x4002L) != 0) {
                        if(showContext) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if((dirtyFlags & 0x4002L) != 0) {
                        if(wifi) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                    }
                        // Hidden rows use View.GONE, so they take no space. For example, when
                        // isWifi returns false, contextContextCl1, contextContextCl2,
                        // contextContextEnableCl and timeEnableCl all collapse.
                        wifiVisibility = ((wifi) ? (View.VISIBLE) : (View.GONE));
                        contextVisibility = ((showContext) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Only the value 1 counts as enabled; 0, 2, a null value or a null field all give
        // switch_close. safeUnbox turns a null Integer into 0 before the comparison.
        if ((dirtyFlags & 0x4004L) != 0) {
                boolean timeEnabled = ViewDataBinding.safeUnbox(timeenble != null ? timeenble.get() : null) == 1;
            if((dirtyFlags & 0x4004L) != 0) {
                if(timeEnabled) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if(timeEnabled) {
                    // Drawables are loaded from the root view's Context on each recompute of this
                    // group.
                    timeEnableBackground = getRoot().getContext().getDrawable(R.mipmap.switch_open);
            }
            else {
                    timeEnableBackground = getRoot().getContext().getDrawable(R.mipmap.switch_close);
            }
        }
        // Main and sub stream texts come from the same helper, each fed from its own field.
        if ((dirtyFlags & 0x4008L) != 0) {
                mainStreamFontText = I8hOsdConfigFragmentUtil.OsdStreamFont(mainStreamFont);
        }
        // timewhere picks one of four corners: 1 left-up, 2 right-up, 3 left-down and 4
        // right-down. One option is highlighted for 1 to 4 and none for any other value. For
        // example, 2 gives timeRightUp the ellipse_blue drawable and base_blue text, while the
        // other three get ellipse_gray and font_base_color_gray_new_second.
        if ((dirtyFlags & 0x4010L) != 0) {
                int timeWhereValue = ViewDataBinding.safeUnbox(timewhere != null ? timewhere.get() : null);
                boolean timeLeftDownSelected = timeWhereValue == 3;
                boolean timeRightUpSelected = timeWhereValue == 2;
                boolean timeLeftUpSelected = timeWhereValue == 1;
                boolean timeRightDownSelected = timeWhereValue == 4;
            if((dirtyFlags & 0x4010L) != 0) {
                if(timeLeftDownSelected) {
                        dirtyFlags |= 0x1010000L;
                }
                else {
                        dirtyFlags |= 0x808000L;
                }
            }
            if((dirtyFlags & 0x4010L) != 0) {
                if(timeRightUpSelected) {
                        dirtyFlags |= 0x1000040000L;
                }
                else {
                        dirtyFlags |= 0x800020000L;
                }
            }
            if((dirtyFlags & 0x4010L) != 0) {
                if(timeLeftUpSelected) {
                        dirtyFlags |= 0x50000000000L;
                }
                else {
                        dirtyFlags |= 0x28000000000L;
                }
            }
            if((dirtyFlags & 0x4010L) != 0) {
                if(timeRightDownSelected) {
                        dirtyFlags |= 0x11000000000000L;
                }
                else {
                        dirtyFlags |= 0x8800000000000L;
                }
            }
            if(timeLeftDownSelected) {
                    timeLeftDownDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_blue);
            }
            else {
                    timeLeftDownDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_gray);
            }
            timeLeftDownColor = ((timeLeftDownSelected) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
            timeRightUpColor = ((timeRightUpSelected) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
            if(timeRightUpSelected) {
                    timeRightUpDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_blue);
            }
            else {
                    timeRightUpDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_gray);
            }
            timeLeftUpColor = ((timeLeftUpSelected) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
            if(timeLeftUpSelected) {
                    timeLeftUpDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_blue);
            }
            else {
                    timeLeftUpDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_gray);
            }
            timeRightDownColor = ((timeRightDownSelected) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
            if(timeRightDownSelected) {
                    timeRightDownDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_blue);
            }
            else {
                    timeRightDownDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_gray);
            }
        }
        // Strings are copied straight from the field. A null field leaves the text null, and the
        // text view is then given null.
        if ((dirtyFlags & 0x4020L) != 0 && contextcontext1 != null) {
                contextContext1 = contextcontext1.get();
        }
        // OsdShowTime receives the field itself, not its value, and its result goes to tv.
        if ((dirtyFlags & 0x4040L) != 0) {
                timeShowText = I8hOsdConfigFragmentUtil.OsdShowTime(timeshow);
        }
        if ((dirtyFlags & 0x4080L) != 0 && contextcontext2 != null) {
                contextContext2 = contextcontext2.get();
        }
        if ((dirtyFlags & 0x4100L) != 0) {
                subStreamFontText = I8hOsdConfigFragmentUtil.OsdStreamFont(subStreamFont);
        }
        // Mask 0x4202 covers timeformat and type, so changing type alone also refreshes this text.
        if ((dirtyFlags & 0x4202L) != 0) {
                timeFormatText = I8hOsdConfigFragmentUtil.OsdTimeFormat(timeformat, type);
        }
        // Uses the same corner mapping as the time group, read from contextwhere: 1 left-up, 2
        // right-up, 3 left-down and 4 right-down. A null field unboxes to 0 and leaves all four
        // context options gray.
        if ((dirtyFlags & 0x4400L) != 0) {
                int contextWhereValue = ViewDataBinding.safeUnbox(contextwhere != null ? contextwhere.get() : null);
                boolean contextLeftDownSelected = contextWhereValue == 3;
                boolean contextLeftUpSelected = contextWhereValue == 1;
                boolean contextRightDownSelected = contextWhereValue == 4;
                boolean contextRightUpSelected = contextWhereValue == 2;
            if((dirtyFlags & 0x4400L) != 0) {
                if(contextLeftDownSelected) {
                        dirtyFlags |= 0x40100000L;
                }
                else {
                        dirtyFlags |= 0x20080000L;
                }
            }
            if((dirtyFlags & 0x4400L) != 0) {
                if(contextLeftUpSelected) {
                        dirtyFlags |= 0x44000000000000L;
                }
                else {
                        dirtyFlags |= 0x22000000000000L;
                }
            }
            if((dirtyFlags & 0x4400L) != 0) {
                if(contextRightDownSelected) {
                        dirtyFlags |= 0x404000000L;
                }
                else {
                        dirtyFlags |= 0x202000000L;
                }
            }
            if((dirtyFlags & 0x4400L) != 0) {
                if(contextRightUpSelected) {
                        dirtyFlags |= 0x100000400000L;
                }
                else {
                        dirtyFlags |= 0x80000200000L;
                }
            }
            // Picks the color id first and calls getColor once; the other three corners call
            // getColor inside each branch, with the same result.
            contextLeftDownColor = getRoot().getContext().getResources().getColor((contextLeftDownSelected) ? (R.color.base_blue) : (R.color.font_base_color_gray_new_second));
            if(contextLeftDownSelected) {
                    contextLeftDownDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_blue);
            }
            else {
                    contextLeftDownDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_gray);
            }
            if(contextLeftUpSelected) {
                    contextLeftUpDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_blue);
            }
            else {
                    contextLeftUpDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_gray);
            }
            contextLeftUpColor = ((contextLeftUpSelected) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
            contextRightDownColor = ((contextRightDownSelected) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
            if(contextRightDownSelected) {
                    contextRightDownDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_blue);
            }
            else {
                    contextRightDownDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_gray);
            }
            contextRightUpColor = ((contextRightUpSelected) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
            if(contextRightUpSelected) {
                    contextRightUpDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_blue);
            }
            else {
                    contextRightUpDrawable = getRoot().getContext().getDrawable(R.mipmap.ellipse_gray);
            }
        }
        // OsdContextFormat turns the contextshow field into the text for contextShowTv.
        if ((dirtyFlags & 0x4800L) != 0) {
                contextShowText = I8hOsdConfigFragmentUtil.OsdContextFormat(contextshow);
        }
        // 0x5000 is the full-invalidation bit plus slot 12, and the field is read only when it is
        // non-null.
        if ((dirtyFlags & 0x5000L) != 0 && contextcontext != null) {
                contextContext = contextcontext.get();
        }
        // Follows the same rule as timeenble: 1 gives switch_open, and any other value or a null
        // field gives switch_close. The result becomes the background of the slot-19 image.
        if ((dirtyFlags & 0x6000L) != 0) {
                boolean titleEnabled = ViewDataBinding.safeUnbox(titleenble != null ? titleenble.get() : null) == 1;
            if((dirtyFlags & 0x6000L) != 0) {
                if(titleEnabled) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            titleEnableBackground = getRoot().getContext().getDrawable((titleEnabled) ? (R.mipmap.switch_open) : (R.mipmap.switch_close));
        }

        // Write phase. Each block reuses the mask that computed its values, so a view is touched
        // only when one of its inputs changed or everything was invalidated.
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
        // Text from contextcontext reaches contextContextTv only under its own mask 0x5000.
        if ((dirtyFlags & 0x5000L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv, contextContext);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv1, contextContext1);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv2, contextContext2);
        }
        // All four context corners are written together because one contextwhere value decides all
        // of them. Highlighting one option therefore always resets the other three.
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
        // setBackground replaces the whole background of timeEnableIm with the chosen switch
        // drawable.
        if ((dirtyFlags & 0x4004L) != 0) {
            ViewBindingAdapter.setBackground(this.timeEnableIm, timeEnableBackground);
        }
        // mboundView19 is the one view written here that this class holds instead of the base
        // class.
        if ((dirtyFlags & 0x6000L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView19, titleEnableBackground);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            TextViewBindingAdapter.setText(this.osdFontSubTv, subStreamFontText);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            TextViewBindingAdapter.setText(this.osdMainTv, mainStreamFontText);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            TextViewBindingAdapter.setText(this.timeFormatTv, timeFormatText);
        }
        // As with the context corners, all four time options are rewritten from the single
        // timewhere value.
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
        // Uses the same mask as the computation, slot 0 plus type, so the text and its inputs stay
        // in step.
        if ((dirtyFlags & 0x4003L) != 0) {
            TextViewBindingAdapter.setText(this.timeShowFormatClTv, timeShowFormatText);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            // tv changes only when slot 6 is dirty or everything was invalidated.
            TextViewBindingAdapter.setText(this.tv, timeShowText);
        }
    }
}
