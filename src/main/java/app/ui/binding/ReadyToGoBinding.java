/*
 * Holds the start and continue buttons, six step images and the root ConstraintLayout of the
 * ready-to-go screen, and receives a ReadyToGoActivity through the abstract setActivity. The
 * constructor initialises ViewDataBinding and then copies these views into final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.dashboard.ui.ReadyToGoActivity;

public abstract class ReadyToGoBinding extends ViewDataBinding {

    public final AppCompatButton btnStart;
    public final MaterialButton btnContinue;
    public final AppCompatImageView ivStepOne;
    public final AppCompatImageView ivStepTwo;
    public final AppCompatImageView ivStepThree;
    public final AppCompatImageView ivStepFour;
    public final AppCompatImageView ivStepFive;
    public final AppCompatImageView ivStepSix;
    public final ConstraintLayout layoutRoot;
    /**
     * This class never assigns mActivity, so it stays null until something stores the activity.
     */
    public ReadyToGoActivity mActivity;

    /**
     * A caller must pass all twelve views in exactly this order. ivHeader sits between ivStepThree
     * and ivStepFour, and seven arguments share the AppCompatImageView type, so a shifted argument
     * would still compile.
     */
    public ReadyToGoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnStart
        , MaterialButton btnContinue
        , AppCompatImageView ivStepOne
        , AppCompatImageView ivStepTwo
        , AppCompatImageView ivStepThree
        , AppCompatImageView ivHeader
        , AppCompatImageView ivStepFour
        , AppCompatImageView ivStepFive
        , AppCompatImageView ivStepSix
        , ConstraintLayout layoutRoot
        , AppCompatTextView tvChooseType
        , AppCompatTextView tvMainHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.btnContinue = btnContinue;
        this.ivStepOne = ivStepOne;
        this.ivStepTwo = ivStepTwo;
        this.ivStepThree = ivStepThree;
        this.ivStepFour = ivStepFour;
        this.ivStepFive = ivStepFive;
        this.ivStepSix = ivStepSix;
        this.layoutRoot = layoutRoot;
    }

    public abstract void setActivity(ReadyToGoActivity activity);
}
