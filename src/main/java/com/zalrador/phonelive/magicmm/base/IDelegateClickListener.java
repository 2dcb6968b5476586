package com.zalrador.phonelive.magicmm.base;

/**
 * @项目名: MagicMM
 * @描述: TODO(点击事件监听框架)
 */
public interface IDelegateClickListener {
    /**
     * Receives the position of the clicked item within its list.
     */
    void onClick(int position);
}
