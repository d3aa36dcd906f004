/*
 * Builds fragments for a FragmentManager, passing constructor arguments to the two fragment types
 * that need them and sending every other class to the default reflective path. The constructor
 * used decides which field is set, so an instance can take a custom branch only for the field it
 * was given.
 */
package com.dorvivel.rockpaperscissors;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import java.util.Map;

//帶有參數fragment集合,用來提供fragment實體生成使用 提供fragment繼承FragmentFactory類

public class UserFragmentFactory extends FragmentFactory {
    private Map<String, Object> paramMap;
    public MainActivity mainActivity;
    public UserFragmentFactory() {
    }
    public UserFragmentFactory(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }
    public UserFragmentFactory(MainActivity act) {
        mainActivity=act;
    }

    @NonNull
    @Override
    public Fragment instantiate(@NonNull ClassLoader loader, @NonNull String className) {
        // loadFragmentClass resolves className through the loader, so the checks below compare
        // exact Class objects; a subclass of either fragment does not match and falls through.
        Class fragClass=loadFragmentClass(loader,className);
        if (fragClass==FragmentStartButton.class && mainActivity!=null){
            return new FragmentStartButton(mainActivity);
        }else if (fragClass==FragmentResult.class && paramMap!=null) {
            return new FragmentResult(paramMap);
        }
            return super.instantiate(loader, className);//此寫法是原構子class會被使用
    }

}
