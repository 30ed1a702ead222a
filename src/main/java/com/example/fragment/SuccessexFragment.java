package com.example.fragment;

/**
 * 第四个Tab，与ProjectintroFragment相同：在WebView中显示"Childmenu"的内容
 */
public class SuccessexFragment extends ProjectintroFragment {

}
