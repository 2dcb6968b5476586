package com.zalrador.phonelive.magicmm.base.bottom;

import com.zalrador.phonelive.magicmm.base.MagicDelegate;

/**
 * @项目名: MagicMM
 * @描述: TODO(主界面底部Tab的Content)
 */
public abstract class BottomItemDelegate extends MagicDelegate{

}
