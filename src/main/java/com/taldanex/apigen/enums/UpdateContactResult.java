package com.taldanex.apigen.enums;

// Result of changing of contact info
public enum UpdateContactResult {
    // Данные обновлены
    Ok,
    // Запрос на обновление отправлен на сервер, но пока не применен.
    // Применен будет позднее как событие из поллинга по поступлении соотв. уведомления.
    Pending,
    // Такой контакт нельзя менять - например, напрямую по телефонной книге импортирован.
    ContactNotFound,
    // Попытка в контакте изменить значение для выбранного поля там найти не удалось.
    RegisteredCredentialNotFound,
    /**
     * UnknownError is the last of five values at ordinal 4, and the only one here without a note.
     */
    UnknownError
};
