package com.zalrador.phonelive.magicmm.base;

/**
 * @项目名: MagicMM
 * @描述: TODO((MagicMMdelegate控制管理类）)
 */
public abstract class MagicDelegate extends PermissionCheckDelegate{

}
