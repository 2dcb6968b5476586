package com.zalrador.phonelive.magicmm.base;

/**
 * @项目名: MagicMM
 * @描述: TODO(权限控制类)
 */
public abstract class PermissionCheckDelegate extends BaseDelegate {

}
