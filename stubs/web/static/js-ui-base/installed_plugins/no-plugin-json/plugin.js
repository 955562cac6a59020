define(function () { return {}; });
