package app.prefs

import java.util.Locale

/**
 *  Настройки приложения
 */
interface AppSettings {
    /**
     * Тег последнего фрагмента
     */
      var lastFragment: String
    /**
     * Признак активного звонка
     */
      var isActiveCall: Boolean
    /**
     * Включить аутентификацию по биометрии
     */
      var isBiometric: Boolean
    /**
     * Флаг, для отметки что был запущен процесс импорта контактов
     */
      var isStartImportContacts: Boolean
    /**
     * Iv параметр при шифровании данных по биометрии
     */
      val biometricIv: String?
    fun setBiometricIv(iv: String)
    /**
     * Время начала импорта контактов
     */
      var startTimeImportContacts: Long
    /**
     * Сигнализирует об окончании процесса регистрации
     */
    fun setRegistrationEnd(value: Boolean)
    /**
     * Флаг «не показывать поверх других приложений»
     */
      var isDontShowOverOtherApp: Boolean
    /**
     * Размер текста
     */
      var messageTextSize: Int
    /**
     * Текущий язык, который используется в приожении
     */
      var language: Locale
    /**
     * Идентификатор чата
     */
      var chatId: Long
    /**
     * Флаг блокировки уведомлений, переключается по чекбоксу
     */
      var isNotificationDisabledCheckbox: Boolean
}
